/*
 * send starts a MissingTask, which writes the offer id, the click id and each image into a
 * multipart form aimed at the missing-report URL, then parses the first reply line as JSON. Every
 * failure becomes a MissingResult holding an OfferException with code 1005, 1006, 1007 or 1010, so
 * nothing is thrown. onPostExecute then hides the progress of the MissingActivity reached through
 * the listener and either finishes it or shows a toast.
 */
package app.offerwall.sdk.api.request;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import app.net.MultipartRequest;
import app.offers.sdk.core.store.Credentials;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.ui.MissingActivityCallback;

import com.offertoro.sdk.ui.activity.MissingActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a missing-reward report with its images as a multipart form and closes the screen when the
 * server accepts it.
 */
public class MissingRequest {

    /**
     * Has no methods; onPostExecute casts the listener to MissingActivityCallback, so any other
     * implementation fails there with a ClassCastException.
     */
    public interface MissingActivityListener {
    }

    /**
     * Returns at once; AsyncTask.execute must be called on the main thread, and each task instance
     * can run only once.
     */
    public void send(MissingActivityListener listener, long offerId, String clickId, List<Bitmap> images) {
        new MissingTask(listener, offerId, clickId, images).execute();
    }

    public static class MissingTask extends AsyncTask<Void, Void, MissingTask.MissingResult> {

        public MissingActivityListener listener;
        public long offerId;
        public String clickId;
        public List<Bitmap> images;

        public MissingTask(MissingActivityListener listener, long offerId, String clickId, List<Bitmap> images) {
            this.listener = listener;
            this.offerId = offerId;
            this.clickId = clickId;
            this.images = images;
        }

        @Override
        public MissingResult doInBackground(Void... voids) {
            try {
                // The URL comes from Credentials, so it uses the app id and user id stored by the
                // last setCredentials call.
                MultipartRequest multipart = new MultipartRequest(Credentials.getMissingUrl(), "UTF-8");
                multipart.writeField("offer_id", String.valueOf(offerId));
                multipart.writeField("click_id", clickId);
                for (int i = 0; i < images.size(); i++) {
                    // Field and file name match and count from 1: three bitmaps are sent as
                    // image_1, image_2 and image_3, and an empty list sends only the two text
                    // fields.
                    String name = "image_" + (i + 1);
                    multipart.writeFile(name, name, images.get(i));
                }

                List<String> list = multipart.readResponse();
                // An empty reply throws a bare Exception, whose null message lands in the last
                // catch and yields the generic text with code 1010.
                if (list.size() <= 0) throw new Exception();
                JSONObject json = new JSONObject(list.get(0));
                // optString gives an empty string for a missing key, so a reply without a status
                // never counts as success.
                return new MissingResult(json.optString("status"), json.optString("message"));
            } catch (UnknownHostException e) {
                return new MissingResult(new OfferException(
                        1005,
                        "Connection failed. Please check your internet connection.", ErrorLevel.ERROR));
            } catch (SocketTimeoutException e) {
                return new MissingResult(new OfferException(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR));
            } catch (JSONException e) {
                // JSONException must be caught before the general Exception, which would also
                // cover it.
                return new MissingResult(new OfferException(
                        1007,
                        "The request did not succeed, unable to parse the response", ErrorLevel.ERROR));
            } catch (Exception e) {
                String msg = e.getMessage();
                if (msg == null) msg = "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.";
                return new MissingResult(new OfferException(1010, msg, ErrorLevel.ERROR));
            }
        }

        @Override
        public void onPostExecute(MissingResult result) {
            MissingActivity activity = ((MissingActivityCallback) listener).activity;
            activity.dismissProgress();
            // Success needs both no error and a status equal to "success"; any other status,
            // including an empty one, shows the server's message instead.
            if (result.error == null && "success".equals(result.status)) {
                activity.finish();
            } else {
                String message = result.error != null ? result.error.getMessage() : result.message;
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Holds either an error or the reply's status and message.
         */
        public static class MissingResult {
            public String status;
            public String message;
            public OfferException error;

            public MissingResult(OfferException error) {
                this.error = error;
            }

            public MissingResult(String status, String message) {
                this.status = status;
                this.message = message;
            }
        }
    }
}
