/*
 * Fetches a URL with the given user agent on a background thread and hands the body to a
 * ResultListener on completion; tag only labels the start log.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.sdk.network.http.client.Credentials;
import app.video.ads.callback.ResultListener;

public class StringLoadTask extends AsyncTask<Void, Void, Boolean> {

    /**
     * Starts as the empty string; a null fetch sets it to null, while a thrown exception leaves it
     * empty.
     */
    public String result = "";
    public Context context;
    public ResultListener callback;
    public final String tag;
    public String url;
    public String userAgent;

    public StringLoadTask(Context context, String url, String userAgent, ResultListener callback, String tag) {
        this.tag = tag;
        this.context = context;
        this.url = url;
        this.userAgent = userAgent;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        StringBuilder sb = new StringBuilder();
        sb.append("Start task execution for ");
        sb.append(this.tag);
        Log.d("AyetSdk", sb.toString());
        // Success is true only when fetch returns a non-null body.
        Boolean ret = Boolean.valueOf(false);
        try {
            this.result = Credentials.fetch(this.url, this.userAgent);
            if (this.result == null) {
                return ret;
            }
            ret = Boolean.valueOf(true);
            return ret;
        } catch (Exception e) {
            return ret;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        ResultListener resultListener = this.callback;
        if (resultListener != null) {
            // The listener gets the body even on failure, so it may be null or empty; the third
            // argument is always false.
            resultListener.onTaskDone(success.booleanValue(), this.result, false);
        }
    }
}
