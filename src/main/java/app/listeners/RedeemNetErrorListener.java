/*
 * Shows a no-connection dialog when a resgate request fails. Unlike the profile version, it
 * changes no views and its OK is a no-op, so resgate is neither restarted nor altered.
 */
package app.listeners;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.resgate;

public class RedeemNetErrorListener implements Response.ErrorListener {
    public final resgate activity;
    public RedeemNetErrorListener(resgate f) { activity = f; }
    @Override
    public void onErrorResponse(VolleyError error) {
        AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
        alert.setTitle(activity.getString(R.string.semnet));
        alert.setMessage(activity.getString(R.string.pareceseminternet));
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("Ok", new NoOpRedeemNetErrorListener(this));
        alert.show();
    }
}
