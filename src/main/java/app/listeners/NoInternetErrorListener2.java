/*
 * Turns any failed Volley request from the loja screen into a no-internet alert, whatever the type
 * of error.
 */
package app.listeners;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class NoInternetErrorListener2 implements Response.ErrorListener {
    public final loja lojaActivity;

    public NoInternetErrorListener2(loja lojaActivity) {
        this.lojaActivity = lojaActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AlertDialog alert = new AlertDialog.Builder(lojaActivity, R.style.MyAlertDialogStyle).create();
        alert.setTitle(lojaActivity.getString(R.string.semnet));
        alert.setMessage(lojaActivity.getString(R.string.pareceseminternet));
        // Tapping outside does not close the alert, so the user has to press the Ok button or back
        // to dismiss it.
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("Ok", new NoInternetDialogListener(this));
        alert.show();
    }
}
