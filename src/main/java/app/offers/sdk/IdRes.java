/*
 * Mirrors ten view ids from the app's R class as constants in this package.
 */
package app.offers.sdk;

import com.galrelix.roletapremiada.R;

/**
 * The offer wall's view ids.
 */
public final class IdRes {

    /**
     * Each constant is bound to the R.id entry of the same name, so removing or renaming that id
     * in the layouts breaks compilation here.
     */
    public static final int root = R.id.root;
    public static final int timestamp = R.id.timestamp;
    public static final int offer_name = R.id.offer_name;
    public static final int amount = R.id.amount;
    public static final int click_status = R.id.click_status;
    public static final int missing_btn = R.id.missing_btn;
    public static final int name = R.id.name;
    public static final int description = R.id.description;
    public static final int currency_name = R.id.currency_name;
    public static final int image = R.id.image;
}
