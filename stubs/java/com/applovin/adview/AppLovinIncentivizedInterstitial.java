// Stand-in for AppLovin's AppLovinIncentivizedInterstitial (not served as a jar): preloading makes
// it ready at once; showing draws nothing and reports the ad shown and then hidden.
package com.applovin.adview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;

public class AppLovinIncentivizedInterstitial {

    private AppLovinAd ad;
    private String userIdentifier;

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(final AppLovinAdLoadListener listener) {
        ad = new AppLovinAd();
        if (listener != null) {
            final AppLovinAd loaded = ad;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.adReceived(loaded);
                }
            });
        }
    }

    public boolean isAdReadyToDisplay() {
        return ad != null;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    /**
     * The reward and playback listeners are ignored in this stub, so no reward callback ever
     * comes, unlike AppLovin's SDK, which reports rewards through the reward listener.
     */
    public void show(Context context, Object rewardListener, Object playbackListener, final AppLovinAdDisplayListener displayListener) {
        final AppLovinAd shown = ad;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                displayListener.adDisplayed(shown);
                displayListener.adHidden(shown);
            }
        });
    }
}
