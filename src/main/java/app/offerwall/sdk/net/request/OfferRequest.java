/*
 * Builds the wall's API URL and loads its offers in the background. request first checks the wall
 * type. It then reads the secret key, user id and app id from the shared SdkConfig singleton at
 * call time and adds fixed platform, version, device and country parameters. It starts an
 * OfferTask with that URL. The task fetches and parses the reply off the main thread and turns
 * each kind of failure into an OfferException with its own code. onPostExecute hands that
 * exception to the callback on the main thread.
 */
package app.offerwall.sdk.net.request;

import android.net.Uri;
import android.os.AsyncTask;

import app.net.parse.OfferParser;
import app.offers.request.ApiRequest;
import app.offerwall.sdk.SdkConfig;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.util.Logger;
import app.wall.type.WallType;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * Loads the SDK wall's offers in the background; only a failure is reported to the callback.
 */
public class OfferRequest {

    public interface Callback {
        void onError(OfferException error);
    }

    public void request(Callback cb, WallType type) throws OfferException {
        // Any other wall type fails at once with code 1001. That error is thrown to the caller
        // rather than passed to the callback, and no task is started.
        if (type != WallType.SDK_WALL)
            throw new OfferException(1001, "Unsupported wall type", ErrorLevel.CONFIGURATION);

        SdkConfig config = SdkConfig.getInstance();
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("www.rewardwall.example")
                .appendPath("api")
                .appendQueryParameter("secretkey", config.secretKey)
                .appendQueryParameter("USER_ID", config.userId)
                .appendQueryParameter("appid", config.appId)
                .appendQueryParameter("platform", "mobile")
                .appendQueryParameter("show_html_tags", "1")
                .appendQueryParameter("v", "4.0.1")
                .appendQueryParameter("device", "android")
                .appendQueryParameter("country", "unknown");

        // The URL is the task's only argument and is read back as strings[0] in doInBackground.
        new OfferTask(cb).execute(builder.build().toString());
    }

    public static class OfferTask extends AsyncTask<String, Void, OfferException> {

        public Callback callback;

        public OfferTask(Callback callback) {
            this.callback = callback;
        }

        /**
         * Returns null on success, else the error with the wall fetch's codes.
         */
        @Override
        public OfferException doInBackground(String... strings) {
            try {
                // The parsed offers are not kept here. Reaching the return means success, so
                // onPostExecute receives null and the callback is not called.
                new OfferParser().parseOffers(ApiRequest.fetchUrl(strings[0]));
                return null;
            } catch (UnknownHostException e) {
                return new OfferException(
                        1005,
                        "Connection failed. Please check your internet connection.", ErrorLevel.ERROR);
            } catch (SocketTimeoutException e) {
                return new OfferException(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR);
            } catch (JSONException e) {
                // A reply that cannot be read as JSON is reported as code 1007, no offers for the
                // location.
                return new OfferException(
                        1007,
                        "Sorry, there are no offers for your location at the moment, try again later", ErrorLevel.ERROR);
            } catch (OfferException e) {
                // An OfferException thrown by the fetch or the parser is passed on unchanged,
                // keeping its own code.
                return e;
            } catch (Exception e) {
                // This catch-all comes last so the specific cases above take precedence. The
                // message is logged and the generic code 1000 is returned.
                Logger.log(e.getMessage());
                return new OfferException(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR);
            }
        }

        @Override
        public void onPostExecute(OfferException error) {
            if (error != null)
                callback.onError(error);
        }
    }
}
