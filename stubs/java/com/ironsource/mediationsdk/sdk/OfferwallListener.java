// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.OfferwallListener (not served as a jar);
// the stand-ins only keep it.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {

    boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOfferwallCreditsFailed(IronSourceError error);

    void onOfferwallShowFailed(IronSourceError error);

    void onOfferwallOpened();

    void onOfferwallAvailable(boolean available);

    void onOfferwallClosed();
}
