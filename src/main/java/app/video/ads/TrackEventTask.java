/*
 * Reports a named event to S2s/sdk_neo/event on a background thread after a 100 ms pause, then
 * logs the call.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.net.URLEncoder;

import app.sdk.network.http.client.Credentials;

public class TrackEventTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public String eventName;

    public TrackEventTask(Context context, String eventName) {
        this.context = context;
        this.eventName = eventName;
    }

    @Override
    protected Boolean doInBackground(Void... voidArr) {
        try {
            Thread.sleep(100);
            String str = "";
            // URLEncoder turns spaces into "+", so "a b" is sent as "&event_name=a+b".
            String str2 = str + "&event_name=" + URLEncoder.encode(this.eventName, "UTF-8");
            Credentials.request(this.context, "S2s/sdk_neo/event", str2);
            StringBuilder sb = new StringBuilder();
            sb.append("trackEvent(");
            sb.append(this.eventName);
            sb.append(")");
            Log.i("AyetSdk", sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always true; failures only print a stack trace.
        return Boolean.valueOf(true);
    }
}
