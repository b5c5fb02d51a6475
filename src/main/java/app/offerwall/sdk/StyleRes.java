package app.offerwall.sdk;

import com.galrelix.roletapremiada.R;

/**
 * The offer wall's dialog style.
 */
public final class StyleRes {

    public static final int AppCompatAlertDialogWVStyle = R.style.AppCompatAlertDialogWVStyle;
}
