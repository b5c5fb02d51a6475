package app.offers.sdk;

import com.galrelix.roletapremiada.R;

/**
 * The offer wall's dimen resources.
 */
public final class DimenRes {

    public static final int ot_img_rounded_in_pixels = R.dimen.ot_img_rounded_in_pixels;
}
