/*
 * Removes an offer card from MissingActivity's container once its animation ends, then updates the
 * submit button from canSubmit.
 */
package app.offerwall.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.offerwall.sdk.ui.widget.OfferCardView;

import com.offertoro.sdk.ui.activity.MissingActivity;

public class RemoveViewOnAnimationEnd extends AnimatorListenerAdapter {

    public final MissingActivity activity;
    public final OfferCardView offerView;

    public RemoveViewOnAnimationEnd(MissingActivity activity, OfferCardView offerView) {
        this.activity = activity;
        this.offerView = offerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // If the container is null, both the removal and the submit update are skipped.
        if (MissingActivity.getOffersContainer(activity) == null) return;

        // first we remove the view from the screen
        MissingActivity.getOffersContainer(activity).removeView(offerView);

        MissingActivity.getSubmitView(activity).setEnabled(MissingActivity.canSubmit(activity));
    }
}
