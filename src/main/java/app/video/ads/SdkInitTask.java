/*
 * Sends the init request in the background, stores the parsed reply as AyetSdk.userData, saves its
 * non-negative payload counters and then clears them to -1. onPostExecute checks the status again
 * and, on success, prepares the offerwall, reports the balance, may run a retention check and
 * records the init flag; otherwise it reports failure.
 */
package app.video.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;

import app.sdk.network.http.client.Credentials;
import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.ayetstudios.publishersdk.messages.SdkUserData;

import java.net.URLEncoder;

/**
 * Runs the SDK init request and saves the returned payload counters to default shared preferences.
 * It then calls userBalanceInitialized or initializationFailed on AyetSdk.userBalanceCallback.
 */
public class SdkInitTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;

    /**
     * The listener is not kept; results reach callers only through AyetSdk.userBalanceCallback.
     */
    public SdkInitTask(Context context, ResultListener listener) {
        this.context = context;
    }

    @Override
    public Boolean doInBackground(Void... voidArr) {
        // True means a reply arrived and was parsed, even when its status is not success.
        boolean z = false;
        try {
            // With no stored referrer the extra query is the empty string; otherwise it becomes
            // "&install_referrer=" plus the UTF-8 URL-encoded value.
            String str2 = PreferenceManager.getDefaultSharedPreferences(AyetSdk.prefsReadContext.getApplicationContext()).getString("ayet_install_receiver", "");
            if (str2.length() > 0) {
                str2 = "&install_referrer=" + URLEncoder.encode(str2, "UTF-8");
            }
            String response = Credentials.request(this.context, "Offers/sdk_init", str2);
            if (response != null) {
                AyetSdk.setUserData(new JsonMapper().fromJson(response, SdkUserData.class));
                // matches treats "success" as a regex over the whole status, so only that exact
                // text passes; a null status throws and the catch leaves the result false.
                if (AyetSdk.userData != null && AyetSdk.userData.getStatus().matches("success")) {
                    AyetSdk.setInitFailed(false);
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(AyetSdk.prefsWriteContext.getApplicationContext()).edit();
                    // A negative counter is skipped so the previously stored value stays; e.g. ct
                    // 3 is written, while ct -1 leaves the old pref in place.
                    if (AyetSdk.userData.getPayload_ct() >= 0) {
                        edit.putInt("ayet_payload_ct", AyetSdk.userData.getPayload_ct());
                    }
                    if (AyetSdk.userData.getPayload_pt() >= 0) {
                        edit.putInt("ayet_payload_pt", AyetSdk.userData.getPayload_pt());
                    }
                    if (AyetSdk.userData.getPayload_rt() >= 0) {
                        edit.putInt("ayet_payload_rt", AyetSdk.userData.getPayload_rt());
                    }
                    if (AyetSdk.userData.getPayload_vr() >= 0) {
                        edit.putInt("ayet_payload_vr", AyetSdk.userData.getPayload_vr());
                    }
                    if (AyetSdk.userData.getPayload_vt() >= 0) {
                        edit.putInt("ayet_payload_vt", AyetSdk.userData.getPayload_vt());
                    }
                    edit.commit();
                    if (AyetSdk.userData.getPayload_al() == 1) {
                        AyetSdk.sendAl();
                    }
                    // After storing, every payload field is reset to -1, so the in-memory userData
                    // no longer holds the counters or the al flag.
                    AyetSdk.userData.setPayload_al(-1);
                    AyetSdk.userData.setPayload_ct(-1);
                    AyetSdk.userData.setPayload_pt(-1);
                    AyetSdk.userData.setPayload_rt(-1);
                    AyetSdk.userData.setPayload_vr(-1);
                    AyetSdk.userData.setPayload_vt(-1);
                } else {
                    AyetSdk.setInitFailed(true);
                    if (AyetSdk.LOGS_ENABLED) {
                        Log.e("AyetSdk", "init() failed - please check your internet connection and verify that AYET_APP_KEY is correctly set in AndroidManifest.xml!");
                    }
                }
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // The status is checked again because a parsed failure reply still yields true; this check
        // uses equals and guards against a null status.
        if (success && AyetSdk.userData != null && AyetSdk.userData.getStatus() != null && AyetSdk.userData.getStatus().equals("success")) {
            AyetSdk.prepareOfferwall(this.context, AyetSdk.userIdentifier, AyetSdk.appKey, AyetSdk.userData);
            if (AyetSdk.userBalanceCallback != null) {
                // The rewarded currency amount is copied only when a balance callback is set.
                AyetSdk.rewardedVideoCurrencyAmount = AyetSdk.userData.getRewarded_video_currency_amount();
                AyetSdk.userBalanceCallback.userBalanceInitialized(
                        new SdkUserBalance(
                        AyetSdk.userData.getAvailable_currency(),
                        AyetSdk.userData.getSpent_currency(),
                        AyetSdk.userData.getPending_currency()
                )
                                               );
            }
            if (AyetSdk.userData != null && AyetSdk.userData.isCheckRetention()) {
                new RetentionTracker().checkRetention(this.context);
            }
            // The init flag is set last, only after success, under a key built from the read
            // context and the user identifier.
            AyetSdk.putBooleanPref(AyetSdk.prefsWriteContext, AyetSdk.initPrefKey(AyetSdk.prefsReadContext, AyetSdk.userIdentifier), true);
        } else if (AyetSdk.userBalanceCallback != null) {
            AyetSdk.userBalanceCallback.initializationFailed();
        }
    }
}
