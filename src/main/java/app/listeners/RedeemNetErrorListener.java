package app.listeners;

import android.app.AlertDialog;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.resgate;

public class RedeemNetErrorListener implements c.a.b.s.a_2 {
    public final resgate activity;
    public RedeemNetErrorListener(resgate f) { activity = f; }
    /**
     * Unlike the profile error path, no progress or button state is reset here. Ok just closes the
     * notice.
     */
    @Override
    public void a(c.a.b.w error) {
        AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
        alert.setTitle(activity.getString(R.string.semnet));
        alert.setMessage(activity.getString(R.string.pareceseminternet));
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("Ok", new NoOpRedeemNetErrorListener(this));
        alert.show();
    }
}
