/*
 * Copies three layout ids from the app's R class into constants in this package.
 */
package app.offers.sdk;

import com.galrelix.roletapremiada.R;

/**
 * The offer wall's layout resources.
 */
public final class LayoutRes {

    public static final int ot_item_click = R.layout.ot_item_click;
    public static final int ot_item_offer = R.layout.ot_item_offer;
    public static final int ot_item_offer_ni = R.layout.ot_item_offer_ni;
}
