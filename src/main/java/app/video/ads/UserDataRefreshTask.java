/*
 * Fetches fresh user data from Offers/sdk_neo_refresh in the background and keeps it in userData
 * until onPostExecute. There the listener, the balance-change callback, a toast and offerwall
 * preparation all run against the previously held AyetSdk.userData before the new data replaces
 * it.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import app.sdk.network.http.client.Credentials;
import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.ayetstudios.publishersdk.messages.SdkUserData;

public class UserDataRefreshTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public SdkUserData userData;
    public ResultListener callback;
    /**
     * Only handed back to the listener as its third argument.
     */
    public boolean notify;

    public UserDataRefreshTask(Context context, ResultListener callback, boolean notify) {
        this.context = context;
        this.callback = callback;
        this.notify = notify;
    }

    @Override
    public Boolean doInBackground(Void... voidArr) {
        // True once a reply is parsed; a null reply or an exception leaves it false and userData
        // null.
        boolean z = false;
        try {
            String response = Credentials.request(this.context, "Offers/sdk_neo_refresh", null);
            if (response != null) {
                this.userData = new JsonMapper().fromJson(response, SdkUserData.class);
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        ResultListener listener = this.callback;
        if (listener != null) {
            // Receives AyetSdk.userData, not the newly parsed userData. It is called before
            // AyetSdk.setUserData(this.userData) below, and also on failure.
            listener.onTaskDone(success, AyetSdk.userData, this.notify);
        }
        // Everything below is skipped on failure, so AyetSdk.userData keeps its old value.
        if (success.booleanValue()) {
            // The comparison runs before AyetSdk.setUserData(this.userData) below, so keep that call last.
            if (AyetSdk.userBalanceCallback != null && AyetSdk.balanceChanged(AyetSdk.userData, this.userData)) {
                // The reported balance comes from the newly fetched data.
                AyetSdk.userBalanceCallback.userBalanceChanged(new SdkUserBalance(this.userData.getAvailable_currency(), this.userData.getSpent_currency(), this.userData.getPending_currency()));
            }
            // The toast shows the message of the data held before this refresh, and only when that
            // message is non-empty.
            if (AyetSdk.userData != null && AyetSdk.userData.getMessage() != null && AyetSdk.userData.getMessage().length() > 0) {
                Toast.makeText(this.context, AyetSdk.userData.getMessage(), Toast.LENGTH_SHORT).show();
            }
            if (AyetSdk.userData != null) {
                // Null identifier and key are passed, unlike the init path, which passes
                // AyetSdk.userIdentifier and AyetSdk.appKey.
                AyetSdk.prepareOfferwall(this.context, null, null, AyetSdk.userData);
            }
            AyetSdk.setUserData(this.userData);
        }
    }
}
