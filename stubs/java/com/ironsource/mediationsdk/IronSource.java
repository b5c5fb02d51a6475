// Stand-in for IronSource's static facade com.ironsource.mediationsdk.IronSource (not served as a
// jar): init, user id, pause and resume, the listeners, the rewarded video, which is available once
// initialised and plays nothing, and the interstitial, which loads at once after init and draws
// nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO, OFFERWALL
    }

    private static String userId;
    private static boolean initialized;
    private static boolean interstitialLoaded;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoListener rewardedVideoListener;
    private static OfferwallListener offerwallListener;

    public static void setUserId(String userId) {
        IronSource.userId = userId;
    }

    /**
     * Ignores the key and ad units and counts as initialised at once, unlike IronSource's
     * asynchronous init.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        initialized = true;
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        Log.i("IronSource", "API setInterstitialListener(ISListener)");
        interstitialListener = listener;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    /**
     * True once init was called; IronSource reports whether a video is actually loaded.
     */
    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        final RewardedVideoListener listener = rewardedVideoListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoAdRewarded(new Placement());
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialLoaded;
    }

    /**
     * Always succeeds once initialised; IronSource loads over the network and may call
     * onInterstitialAdLoadFailed.
     */
    public static void loadInterstitial() {
        if (!initialized || interstitialLoaded) {
            return;
        }
        interstitialLoaded = true;
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialAdReady();
                }
            });
        }
    }

    public static void showInterstitial() {
        if (!interstitialLoaded) {
            return;
        }
        interstitialLoaded = false;
        final InterstitialListener listener = interstitialListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInterstitialAdOpened();
                    listener.onInterstitialAdShowSucceeded();
                    listener.onInterstitialAdClosed();
                }
            });
        }
    }
}
