/*
 * Keeps the wall activity that a wall request reports to; the shown code only stores that
 * reference.
 */
package app.offerwall.ui;

import app.offers.request.WallRequest.WallCallback;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

public class OfferWallCallback implements WallCallback {

    public final OfferToroWallActivity activity;

    public OfferWallCallback(OfferToroWallActivity activity) {
        this.activity = activity;
    }
}
