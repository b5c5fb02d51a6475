/*
 * Copies three color ids from the app's R class into constants that wall code can use from this
 * package.
 */
package app.offers.sdk;

import com.galrelix.roletapremiada.R;

/**
 * The offer wall's color resources.
 */
public final class ColorRes {

    public static final int ot_list_item_first = R.color.ot_list_item_first;
    public static final int ot_list_item_second = R.color.ot_list_item_second;
    public static final int ot_header_dg = R.color.ot_header_dg;
}
