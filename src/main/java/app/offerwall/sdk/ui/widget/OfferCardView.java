package app.offerwall.sdk.ui.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One attached image on the missing-reward screen: a 96 dp square, center-cropped.
 */
public class OfferCardView extends ImageView {

    public OfferCardView(Context context) {
        super(context);
        int size = (int) (96 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        setScaleType(ScaleType.CENTER_CROP);
    }
}
