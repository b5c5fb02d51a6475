/*
 * IronSource offerwall listener whose callbacks have no effect; the offers argument is not kept.
 */
package app.listeners;

import com.galrelix.roletapremiada.offers;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.OfferwallListener;

public class NoOpAdListener implements OfferwallListener {
    public NoOpAdListener(offers offers) {
    }

    @Override
    public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
        // Returns true for every credit while discarding credits, totalCredits and the flag, so
        // nothing is recorded here.
        return true;
    }

    @Override
    public void onGetOfferwallCreditsFailed(IronSourceError error) {
    }

    @Override
    public void onOfferwallShowFailed(IronSourceError error) {
    }

    @Override
    public void onOfferwallOpened() {
    }

    @Override
    public void onOfferwallAvailable(boolean available) {
    }

    @Override
    public void onOfferwallClosed() {
    }
}
