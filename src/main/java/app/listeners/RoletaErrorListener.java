/*
 * Recovers roleta from a failed spin request: it hides the loading view, shows the spin button
 * again, sets pending requests to zero, toasts the generic error and resets the spin result to
 * "0".
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class RoletaErrorListener implements Response.ErrorListener {
    public final roleta activity;
    public RoletaErrorListener(roleta f) { activity = f; }
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingView.setVisibility(View.INVISIBLE);
        activity.spinButton.setVisibility(View.VISIBLE);
        roleta.setPendingRequests(activity, 0);
        StringUtils.showToast(activity, R.string.aconteceuerror, activity, Toast.LENGTH_SHORT);
        roleta.setSpinResult(activity, "0");
    }
}
