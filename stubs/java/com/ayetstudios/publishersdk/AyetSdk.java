// Stand-in for ayeT's AyetSdk (not served as a jar): the SDK state and entry points that the video-ad
// part (app.video.ads) and the offer list call. It has no offer-wall screen and no video player; its
// requests go through the project's tasks to the server behind app.sdk.network.http.client.Credentials.
package com.ayetstudios.publishersdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import app.video.ads.AdType;
import app.video.ads.SdkInitTask;
import app.video.ads.SendAlTask;
import app.video.ads.StringLoadTask;
import app.video.ads.TrackEventQuantityTask;
import app.video.ads.TrackEventTask;
import app.video.ads.TrackingInitTask;
import app.video.ads.UserDataRefreshTask;
import app.video.ads.VideoAdCallback;
import app.video.ads.VideoAdFallbackHandler;
import app.video.ads.VideoAdRequestTask;
import app.video.ads.callback.AdFallbackHandler;
import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserData;
import com.ayetstudios.publishersdk.models.VastTagReqData;

import java.util.ArrayList;

public class AyetSdk {

    public static boolean LOGS_ENABLED = false;
    // Context for reading prefs (the Application).
    public static Context prefsReadContext;
    // Context for writing prefs (the Application).
    public static Context prefsWriteContext;
    // App key from the manifest meta-data AYET_APP_KEY.
    public static String appKey;
    // The held user data.
    public static SdkUserData userData;
    // User identifier, sent as uid.
    public static String userIdentifier;
    public static UserBalanceCallback userBalanceCallback;
    // Rewarded-video amount.
    public static int rewardedVideoCurrencyAmount;
    // VAST requests of the current backfill.
    public static ArrayList<VastTagReqData> vastTagRequests;
    // Providers still out.
    public static int videoPartnerCounter;

    // Null until the first init reply.
    private static Boolean initFailed;

    public static void init(Application application, String userIdentifier, UserBalanceCallback callback) {
        prefsReadContext = application;
        prefsWriteContext = application;
        AyetSdk.userIdentifier = userIdentifier;
        userBalanceCallback = callback;
        try {
            appKey = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("AYET_APP_KEY");
        } catch (Exception ex) {
            appKey = null;
        }
        new SdkInitTask(application, null).execute();
        new TrackingInitTask(application).execute();
    }

    public static boolean isInitialized() {
        return Boolean.FALSE.equals(initFailed);
    }

    // The wall is the service's own screen, so nothing is shown; the balance is refreshed as the
    // wall's close would.
    public static void showOfferwall(Application application) {
        Log.i("AyetSdk", "showOfferwall");
        new UserDataRefreshTask(application, null, false).execute();
    }

    public static void trackEvent(Context context, String eventName) {
        new TrackEventTask(context, eventName).execute();
    }

    public static void trackEvent(Context context, String eventName, int quantity) {
        new TrackEventQuantityTask(context, eventName, quantity).execute();
    }

    public static void showVideoAd(Context context, AdType type, boolean rewarded, boolean onlyWifi, boolean skippable, VideoAdFallbackHandler handler) {
        new VideoAdRequestTask(context, new VideoAdCallback(handler, context, type, rewarded, onlyWifi, skippable), rewarded, skippable, onlyWifi, null, null, null, null, null).execute();
    }

    public static void setUserData(SdkUserData data) {
        userData = data;
    }

    public static void setInitFailed(Boolean failed) {
        initFailed = failed;
    }

    // Would prepare the service's own wall, which is not rebuilt.
    public static void prepareOfferwall(Context context, String userId, String appKey, SdkUserData data) {
    }

    public static String initPrefKey(Context context, String userId) {
        return "ayet_init_" + userId;
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    // True when the new data is a success whose balance differs from the old one.
    public static boolean balanceChanged(SdkUserData old, SdkUserData neu) {
        if (neu == null || !"success".equals(neu.getStatus())) {
            return false;
        }
        return old == null || old.getAvailable_currency() != neu.getAvailable_currency() || old.getSpent_currency() != neu.getSpent_currency() || old.getPending_currency() != neu.getPending_currency();
    }

    // Index of the first entry with this VAST tag URL, or -1.
    public static int indexOfVastTag(ArrayList<VastTagReqData> list, String url) {
        if (list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVastTagUrl().equals(url)) {
                return i;
            }
        }
        return -1;
    }

    // Parameters in the callers' order; VideoAdRequestTask takes rewarded, skippable, onlyWifi.
    public static void requestVideoAd(Context context, boolean onlyWifi, boolean rewarded, boolean skippable, String provider, String vastContent, String clickId, String vastContentArray, String providerResponsesCheck, ResultListener listener) {
        new VideoAdRequestTask(context, listener, rewarded, skippable, onlyWifi, provider, vastContent, vastContentArray, providerResponsesCheck, clickId).execute();
    }

    public static void loadUrl(Context context, String url, String userAgent, ResultListener listener) {
        new StringLoadTask(context, url, userAgent, listener, url).execute();
    }

    // Plays a fill. There is no player, so it is logged; a rewarded fill refreshes the balance.
    public static void playVideoAd(Context context, AdType type, Object response, boolean rewarded, String clickId, AdFallbackHandler handler) {
        Log.i("AyetSdk", "video ad " + clickId);
        if (rewarded) {
            new UserDataRefreshTask(context, null, false).execute();
        }
    }

    public static void sendAl() {
        new SendAlTask(prefsWriteContext, "").execute();
    }
}
