// Stand-in for AppLovin's AppLovinAdService (not served as a jar): every load succeeds on the main
// looper with an empty ad.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    private final AppLovinSdk sdk;

    AppLovinAdService(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                sdk.adReceived = true;
                listener.adReceived(new AppLovinAd());
            }
        });
    }
}
