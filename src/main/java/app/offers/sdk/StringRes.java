/*
 * Mirrors seven string ids from the app's R class as constants; each is bound by name, so every
 * one of those strings must exist in the resources for this class to compile.
 */
package app.offers.sdk;

import com.galrelix.roletapremiada.R;

/**
 * The offer wall's string resources.
 */
public final class StringRes {

    public static final int ot_earn_currency = R.string.ot_earn_currency;
    public static final int ot_my_currency = R.string.ot_my_currency;
    public static final int ot_your_currency = R.string.ot_your_currency;
    public static final int ot_missing_currency = R.string.ot_missing_currency;
    public static final int ot_non_incent_title = R.string.ot_non_incent_title;
    public static final int wait_a_moment = R.string.wait_a_moment;
    public static final int could_not_attach_image = R.string.could_not_attach_image;
}
