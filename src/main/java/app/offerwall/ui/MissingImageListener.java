/*
 * Reacts to the image load for a card on MissingActivity: a failure shows a short toast, and a
 * finished load adds the card to the screen's container and rechecks whether the form can be
 * submitted. Start and cancel events are ignored.
 */
package app.offerwall.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;
import app.offers.sdk.StringRes;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import app.offerwall.sdk.ui.widget.OfferCardView;

import com.offertoro.sdk.ui.activity.MissingActivity;

//missing image callback

public class MissingImageListener implements ImageLoadingListener {

    public final MissingActivity activity;
    public final OfferCardView contentView;

    public MissingImageListener(MissingActivity activity, OfferCardView contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        StringUtils.showToast(activity, StringRes.could_not_attach_image, activity, Toast.LENGTH_SHORT);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {}

    @Override
    public void onLoadingStarted(String imageUri, View view) {}

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The card is added only after its image has loaded, so a failed load never puts it on
        // screen.
        MissingActivity.getOffersContainer(activity).addView(contentView);

        // The button's enabled state follows canSubmit, read after the card has been added.
        MissingActivity.getSubmitView(activity).setEnabled(MissingActivity.canSubmit(activity));
    }
}
