/*
 * Sends S2s/sdk_neo/init with no extra query after a 100 ms pause on a background thread and logs
 * "trackingInit"; the reply is ignored.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.sdk.network.http.client.Credentials;

public class TrackingInitTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;

    public TrackingInitTask(Context context) {
        this.context = context;
    }

    @Override
    protected Boolean doInBackground(Void... voidArr) {
        try {
            Thread.sleep(100);
            Credentials.request(this.context, "S2s/sdk_neo/init", null);
            StringBuilder sb = new StringBuilder();
            sb.append("trackingInit");
            Log.i("AyetSdk", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true, even when the sleep or the request throws.
        return Boolean.valueOf(true);
    }
}
