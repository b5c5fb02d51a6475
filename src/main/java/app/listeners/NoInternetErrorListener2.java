package app.listeners;

import android.app.AlertDialog;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class NoInternetErrorListener2 implements c.a.b.s.a_2 {
    public final loja lojaActivity;

    public NoInternetErrorListener2(loja lojaActivity) {
        this.lojaActivity = lojaActivity;
    }

    /**
     * Every error is reported as no internet, whatever the cause. The dialog does not close on a
     * tap outside.
     */
    @Override
    public void a(c.a.b.w error) {
        AlertDialog alert = new AlertDialog.Builder(lojaActivity, R.style.MyAlertDialogStyle).create();
        alert.setTitle(lojaActivity.getString(R.string.semnet));
        alert.setMessage(lojaActivity.getString(R.string.pareceseminternet));
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("Ok", new NoInternetDialogListener(this));
        alert.show();
    }
}
