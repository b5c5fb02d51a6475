/*
 * Posts a request string, a response string and an offer id as a multipart form to the URL stored
 * for the wall type, then reports the outcome through SubmitCallback. SubmitTask reads the
 * enclosing request's four public fields in doInBackground, so they must be set before the task is
 * executed. The first response line is parsed as JSON for its status. Failures become
 * OfferException results with codes 1005, 1006, 1007 or 1010, and onPostExecute picks the callback
 * on the main thread.
 */
package app.offers.request;

import android.os.AsyncTask;

import app.offers.sdk.core.store.Credentials;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.wall.type.WallType;
import app.net.MultipartRequest;
import app.offerwall.sdk.util.Logger;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitRequest extends ApiRequest {

    /**
     * Read by the task at run time, not copied when it is built, so a change made before the
     * background step starts is what gets sent.
     */
    public WallType wallType;
    public String request;
    public String response;
    public String offerId;

    public interface SubmitCallback {
        void onSuccess();
        void onError(OfferException error);
    }

    public class SubmitTask extends AsyncTask<Void, Void, SubmitTask.SubmitResult> {

        public SubmitCallback callback;

        public SubmitTask(SubmitCallback callback){
            this.callback = callback;
        }

        @Override
        public SubmitResult doInBackground(Void... voids) {
            try {
                // The target URL is chosen by wallType, so wallType must be set before the task
                // runs.
                String url = Credentials.getUrl(wallType);

                // Fields are written as UTF-8 in the order request, response, offer_id.
                MultipartRequest multipart = new MultipartRequest(url, "UTF-8");
                multipart.writeField("request", request);
                multipart.writeField("response", response);
                multipart.writeField("offer_id", offerId);

                List<String> list = multipart.readResponse();
                // An empty response list throws a bare Exception with a null message. The last
                // catch block therefore reports code 1010 with the fallback text.
                if (list.size() <= 0) throw new Exception();
                String result = list.get(0);

                String status = null;

                // A null first line gives a null status; a non-JSON one is logged and ends as error
                // 1007.
                if (result != null){
                    try {
                        JSONObject json = new JSONObject(result);
                        try {
                            // optString gives an empty string, not null, when the key is missing,
                            // so a reply without a status calls neither callback.
                            status = json.optString("status");
                        } catch(Exception e) {
                            Logger.logException(e);
                        }
                    } catch (Exception e) {
                        Logger.logException(e);
                        throw e;
                    }
                }
                return new SubmitResult(status);
            } catch(UnknownHostException e) {
                // A missing host maps to 1005 and a timeout to 1006, the same codes the other
                // request tasks use.
                return new SubmitResult(new OfferException(
                        1005,
                        "Connection failed. Please check your internet connection.", ErrorLevel.ERROR
                ));
            } catch (SocketTimeoutException e) {
                return new SubmitResult(new OfferException(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR
                ));
            } catch (JSONException e) {
                return new SubmitResult(new OfferException(
                        1007,
                        "The request did not succeed, unable to parse the response", ErrorLevel.ERROR
                ));
            } catch (Exception e) {
                // Unlike the other branches, the exception's own message is shown when it has one;
                // only a null message falls back to the generic text.
                Logger.log(e.getMessage());
                String msg = e.getMessage();
                if(msg == null) msg = "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.";
                return new SubmitResult(new OfferException(
                        1010,
                        msg, ErrorLevel.ERROR
                ));
            }
        }

        @Override
        public void onPostExecute(SubmitResult submitResult) {
            // Only the exact status "success" calls onSuccess. Any other status, null included,
            // calls neither callback.
            if(submitResult.getError() == null){
                if("success".equals(submitResult.status)){
                    callback.onSuccess();
                }
            } else {
                // Any error result calls onError, whatever its code.
                callback.onError(submitResult.getError());
            }
        }

        /**
         * Built with either a status or an error; getError is null only on the status path.
         */
        class SubmitResult {
            public String status;
            public OfferException error;

            public SubmitResult(OfferException error) {
                this.error = error;
            }

            public SubmitResult(String status) {
                this.status = status;
            }

            public OfferException getError() {
                return error;
            }
        }
    }
}
