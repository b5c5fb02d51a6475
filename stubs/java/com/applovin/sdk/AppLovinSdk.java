// Stand-in for AppLovin's AppLovinSdk (not served as a jar): one instance per process, which
// remembers whether its ad service has delivered an ad.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService(this);
    boolean adReceived;

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, Object listener) {
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    // Read by the interstitial dialog stand-in (com.applovin.adview).
    public boolean hasReceivedAd() {
        return adReceived;
    }
}
