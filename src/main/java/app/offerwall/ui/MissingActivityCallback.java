/*
 * Holds the MissingActivity that a MissingRequest listener is bound to; the shown code only stores
 * that reference.
 */
package app.offerwall.ui;

import app.offerwall.sdk.api.request.MissingRequest.MissingActivityListener;

import com.offertoro.sdk.ui.activity.MissingActivity;

public class MissingActivityCallback implements MissingActivityListener {

    public final MissingActivity activity;

    public MissingActivityCallback(MissingActivity activity) {
        this.activity = activity;
    }
}
