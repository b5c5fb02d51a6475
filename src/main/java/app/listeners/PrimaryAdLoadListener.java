/*
 * Receives the AppLovin interstitial that was requested when no ad was ready. It stores the ad on
 * the roleta activity, reached through the click listener's SpinResultRunnable, and ignores load
 * failures.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class PrimaryAdLoadListener implements AppLovinAdLoadListener {
    public final InterstitialDialogClickListener owner;

    public PrimaryAdLoadListener(InterstitialDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        roleta.setInterstitialAd(owner.owner.activity, ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {

    }
}
