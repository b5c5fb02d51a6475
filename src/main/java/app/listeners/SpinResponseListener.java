/*
 * Handles the server reply to a spin request on roleta, storing every reply as the spin result
 * first. "100" and "200" end the request, and any other non-empty reply starts the spin through
 * runSpin. An empty reply restores the UI, toasts an error and resets the result to "0", the same
 * steps RoletaErrorListener takes.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinResponseListener implements Response.Listener {
    public final roleta activity;
    public SpinResponseListener(roleta f) { activity = f; }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        roleta.setSpinResult(activity, response);
        // "100" and "200" both clear the pending request. "100" calls showNoTicketsDialog, while
        // "200" shows an error instead.
        if (response.equals("100")) {
            roleta.setPendingRequests(activity, 0);
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            activity.showNoTicketsDialog();
        } else if (response.equals("200")) {
            roleta.setPendingRequests(activity, 0);
            activity.loadingView.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle("OPS!");
            alert.setMessage(activity.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setCancelable(false);
            alert.setButton("OK!", new NoOpSpinErrorOkListener(this));
            alert.show();
        } else if (!response.isEmpty()) {
            roleta.setSpinResult(activity, response);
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
