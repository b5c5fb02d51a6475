// Stand-in for AppLovin's AppLovinInterstitialAdDialog (not served as a jar): ready once its SDK
// has received an ad; showing draws nothing.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {

    private final AppLovinSdk sdk;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.hasReceivedAd();
    }

    public void showAndRender(AppLovinAd ad) {
    }
}
