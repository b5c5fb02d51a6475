/*
 * Base behaviour shared by offer screens: one progress dialog, error handling, a fixed orientation
 * and a guard against repeated taps. showProgress first closes any dialog it opened before, so at
 * most one is held in progressDialog, and dismissProgress clears the field. Tap throttling keeps
 * the time of the last action in lastActionTime, which isClickAllowed reads and may update.
 * Subclasses can choose the orientation by overriding getOrientationMode, which onCreate reads.
 */
package app.offerwall.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import app.offers.sdk.ColorRes;
import app.offers.sdk.StringRes;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.util.CommonUtils;

import com.offertoro.sdk.ui.view.ErrorView;

public class BaseOfferActivity extends Activity {

    /**
     * Kept so the dialog can be closed later; set back to null once dismissProgress dismisses it.
     */
    public ProgressDialog progressDialog;
    public long lastActionTime = 0;

    public void handleError(OfferException e, ErrorView errorView) {
        // Configuration errors close the screen instead of showing a message; other levels go to
        // errorView and are dropped when it is null, as it is when showError calls this.
        if (e.level == ErrorLevel.CONFIGURATION) {
            finish();
        } else if (errorView != null) {
            errorView.showMessage(e.getMessage());
        }
    }

    public void dismissProgress() {
        // Any exception while dismissing is printed and ignored; the field then keeps its old
        // value.
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markActionTime() {
        lastActionTime = System.currentTimeMillis();
    }

    public void showProgress() {
        try {
            dismissProgress();

            String message = getString(StringRes.wait_a_moment);

            progressDialog = ProgressDialog.show(this, null, message, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only sensor landscape is kept; every other value from getOrientationMode falls back to
        // portrait.
        if (getOrientationMode() == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int getOrientationMode() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void swapViews(View viewToHide, View viewToShow, boolean hideView) {
        if (hideView) {
            viewToHide.setVisibility(View.GONE);
            viewToShow.setVisibility(View.VISIBLE);
        } else {
            viewToHide.setVisibility(View.VISIBLE);
            viewToShow.setVisibility(View.GONE);
        }
    }

    public void showError(OfferException exception) {
        handleError(exception, null);
    }

    public boolean isClickAllowed(boolean markActionTime) {
        long curTime = System.currentTimeMillis();
        // A click counts only if more than 450 ms passed since the last marked action; e.g. last
        // at 1000 and now at 1400 gives 400, so it is refused. The time is marked even for a
        // refused click, so steady tapping keeps pushing the window forward.
        boolean clickEnabled = curTime - lastActionTime > 450;
        if (markActionTime) markActionTime();
        return clickEnabled;
    }

    public static void tintProgressBar(Context context, ProgressBar progressBar) {
        try {
            int tintColor = CommonUtils.getColor(context, ColorRes.ot_header_dg);
            // MULTIPLY blends the header colour into the spinner's drawable; any exception here is
            // printed and the bar is left untinted.
            progressBar.getIndeterminateDrawable().setColorFilter(tintColor, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
