/*
 * Callback for error-report submissions: it ignores success and logs the failure message at
 * verbose level under the tag "error".
 */
package app.wall.control;

import android.util.Log;

import app.offerwall.sdk.error.OfferException;
import app.offers.request.SubmitRequest;

public class ErrorLogListener implements SubmitRequest.SubmitCallback {

    public ErrorLogListener(WallRepository repository) {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(OfferException error) {
        Log.v("error", "error: " + error.getMessage());
    }

}
