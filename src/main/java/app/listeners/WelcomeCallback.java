/*
 * Volley response listener on roleta that shows a welcome dialog only when the server replies
 * exactly "1"; any other reply is ignored. The dialog blocks outside touches, and its thanks
 * button does nothing beyond closing it.
 */
package app.listeners;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class WelcomeCallback implements Response.Listener {
    public final roleta activity;

    public WelcomeCallback(roleta roleta) {
        this.activity = roleta;
    }

    @Override
    public void onResponse(Object response) {
        // A non-String response throws ClassCastException; intern() lets == act as a text
        // comparison with the literal.
        if (((String) response).intern() == "1") {
            AlertDialog alertDialog = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle(activity.getString(R.string.bemvindo));
            alertDialog.setMessage(activity.getString(R.string.recebeu));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton(activity.getString(R.string.thanks), new WelcomeDismissListener(this));
            alertDialog.show();
        }
    }
}
