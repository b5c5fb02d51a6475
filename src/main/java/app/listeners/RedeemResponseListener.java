/*
 * Handles the server reply to a redeem. A reply of "1" deducts the item cost from resgate's
 * points, shows the new balance in the menu item and reports success. A reply of "3" and any other
 * reply both show the same error text, but their OK buttons go to different listeners.
 */
package app.listeners;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.resgate;

public class RedeemResponseListener implements Response.Listener {
    public final resgate activity;
    public final String cost;
    public RedeemResponseListener(resgate f, String c) { activity = f; cost = c; }
    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        if (response.intern() == "1") {
            // cost arrives as text and is parsed here, so 500 points with a cost of "300" become
            // 200. A non-numeric cost throws NumberFormatException before anything changes.
            int result = resgate.getPoints(activity) - Integer.parseInt(cost);
            resgate.setPoints(activity, result);
            // The title is read back after setPoints, so it shows what resgate now stores, "200"
            // in that example.
            resgate.getMenu(activity).findItem(R.id.moedas_resgate).setTitle(String.valueOf(resgate.getPoints(activity)));
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle(activity.getString(R.string.deucerto));
            alert.setMessage(activity.getString(R.string.itemresgatado));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new ReceiveDismissListener(this));
            alert.show();
        } else if (response.intern() == "3") {
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle("Error!");
            alert.setMessage(activity.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new ResetDismissListener(this));
            alert.show();
        } else {
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle("Error!");
            alert.setMessage(activity.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new NoOpRedeemOkListener(this));
            alert.show();
        }
    }
}
