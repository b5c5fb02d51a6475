/*
 * Handles a spin reply on roleta much like SpinResponseListener, except that here "0" is the
 * no-spins signal: it ends the request and calls showNoTicketsDialog. Any other non-empty reply is
 * stored and passed to runSpin. An empty reply restores the UI, toasts the error and stores "0".
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinResultListener implements Response.Listener {
    public final roleta activity;
    public SpinResultListener(roleta f) { activity = f; }

    @Override
    public void onResponse(Object o) {
        String x = (String) o;
        roleta.setSpinResult(activity, x);
        if (x.equals("0")) {
            roleta.setPendingRequests(activity, 0);
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            activity.showNoTicketsDialog();
        } else if (!x.isEmpty()) {
            roleta.setSpinResult(activity, x);
            roleta.runSpin(activity);
        } else {
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            roleta.setPendingRequests(activity, 0);
            StringUtils.showToast(activity, R.string.aconteceuerror, activity, Toast.LENGTH_SHORT);
            roleta.setSpinResult(activity, "0");
        }
    }
}
