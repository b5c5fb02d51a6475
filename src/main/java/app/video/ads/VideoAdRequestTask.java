/*
 * Builds the query for Offers/get_video_ad from the three ad flags and optional VAST data, click
 * id and check name, sends it on a background thread and parses the reply into a
 * VideoResponseMessage. onPostExecute then hands the result to the listener.
 */
package app.video.ads;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.sdk.network.http.client.Credentials;
import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;

import java.net.URLEncoder;

public class VideoAdRequestTask extends AsyncTask<Void, Void, Boolean> {

    public Context context;
    public ResultListener callback;
    public boolean rewarded = false;
    public boolean skippable = false;
    public boolean onlyWifi = false;
    public VideoResponseMessage response;
    public String vastContent;
    public String provider;
    /**
     * When non-empty, it is sent in place of vastContent and provider.
     */
    public String vastContentArray;
    public String providerResponsesCheck = "";
    public final String clickId;

    public VideoAdRequestTask(Context context, ResultListener callback, boolean rewarded, boolean skippable, boolean onlyWifi, String provider, String vastContent, String vastContentArray, String providerResponsesCheck, String clickId) {
        this.clickId = clickId;
        this.context = context;
        this.callback = callback;
        this.rewarded = rewarded;
        this.skippable = skippable;
        this.onlyWifi = onlyWifi;
        this.vastContent = vastContent;
        this.provider = provider;
        this.vastContentArray = vastContentArray;
        this.providerResponsesCheck = providerResponsesCheck;
    }

    @Override
    public Boolean doInBackground(Void... voidArr) {
        boolean converted = false;
        try {
            Log.d("AyetSdk", "doInBackground()");
            String url = "";
            // The flags are always sent as text; e.g. rewarded, not skippable, any network gives
            // "&rewarded=true&skippable=false&only_wifi=false".
            String urlObjectAsString = url + "&rewarded=" + Boolean.toString(this.rewarded);
            String urlObjectAsString2 = urlObjectAsString + "&skippable=" + Boolean.toString(this.skippable);
            String urlObjectAsString3 = urlObjectAsString2 + "&only_wifi=" + Boolean.toString(this.onlyWifi);
            // A non-empty content array leaves vast_content and provider out of the query
            // entirely.
            if (this.vastContentArray != null && this.vastContentArray.length() > 0) {
                StringBuilder sb = new StringBuilder();
                sb.append(urlObjectAsString3);
                sb.append("&vast_content_array=");
                sb.append(URLEncoder.encode(this.vastContentArray, "UTF-8"));
                urlObjectAsString3 = sb.toString();
            } else {
                // vast_content and provider are each added only when non-empty, and both may
                // appear together.
                if (this.vastContent != null && this.vastContent.length() > 0) {
                    urlObjectAsString3 = urlObjectAsString3 + "&vast_content=" + URLEncoder.encode(this.vastContent, "UTF-8");
                }
                if (this.provider != null && this.provider.length() > 0) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(urlObjectAsString3);
                    sb2.append("&provider=");
                    sb2.append(URLEncoder.encode(this.provider, "UTF-8"));
                    urlObjectAsString3 = sb2.toString();
                }
            }
            // A null or empty click id or check name is left out rather than sent blank; the
            // values that are sent are UTF-8 URL-encoded.
            if (this.clickId != null && this.clickId.length() > 0) {
                urlObjectAsString3 = urlObjectAsString3 + "&click_id=" + URLEncoder.encode(this.clickId, "UTF-8");
            }
            if (this.providerResponsesCheck != null && this.providerResponsesCheck.length() > 0) {
                urlObjectAsString3 = urlObjectAsString3 + "&provider_responses_check=" + URLEncoder.encode(this.providerResponsesCheck, "UTF-8");
            }
            String reply = Credentials.request(this.context, "Offers/get_video_ad", urlObjectAsString3);
            if (reply != null) {
                // A null reply or a parse error leaves the result false and response null.
                this.response = new JsonMapper().fromJson(reply, VideoResponseMessage.class);
                converted = true;
            }
        } catch (Exception unused) {
        }
        return Boolean.valueOf(converted);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        ResultListener listener = this.callback;
        if (listener != null) {
            // On failure the listener gets a null response; VideoAdCallback reads the response
            // only when success is true. The third argument is always false.
            listener.onTaskDone(success.booleanValue(), this.response, false);
        }
    }
}
