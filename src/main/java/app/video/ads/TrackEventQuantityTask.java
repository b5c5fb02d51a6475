/*
 * Reports a named event with a quantity to S2s/sdk_neo/event on a background thread after a 500 ms
 * pause, then logs the call.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URLEncoder;

import app.sdk.network.http.client.Credentials;

public class TrackEventQuantityTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public String eventName;
    public String eventQuantity;

    public TrackEventQuantityTask(Context context, String eventName, int quantity) {
        this.context = context;
        this.eventName = eventName;
        // The int becomes decimal text, e.g. 3 becomes "3", so it can be URL-encoded like the
        // name.
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append(quantity);
        this.eventQuantity = sb.toString();
    }

    @Override
    protected Boolean doInBackground(Void... voidArr) {
        try {
            Thread.sleep(500);
            String str = "";
            String str2 = str + "&event_name=" + URLEncoder.encode(this.eventName, "UTF-8");
            // For name "level up" and quantity 3 the query is
            // "&event_name=level+up&event_quantity=3".
            String str3 = str2 + "&event_quantity=" + URLEncoder.encode(this.eventQuantity, "UTF-8");
            Credentials.request(this.context, "S2s/sdk_neo/event", str3);
            StringBuilder sb = new StringBuilder();
            sb.append("trackEvent(");
            sb.append(this.eventName);
            sb.append(", ");
            sb.append(this.eventQuantity);
            sb.append(")");
            Log.i("AyetSdk", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true; errors are only printed, so callers cannot tell a failed report.
        return Boolean.valueOf(true);
    }
}
