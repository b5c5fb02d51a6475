/*
 * Handles a Volley failure of a perfil request by dropping the busy state: it hides the progress
 * bar and re-enables both change buttons. It then shows a no-connection dialog whose OK restarts
 * perfil through RestartProfileClickListener.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class ProfileNoNetListener implements Response.ErrorListener {
    public final perfil activity;
    public ProfileNoNetListener(perfil f) { activity = f; }
    @Override
    public void onErrorResponse(VolleyError error) {
        perfil.getProgressBar(activity).setVisibility(View.INVISIBLE);
        perfil.getChangeEmailButton(activity).setEnabled(true);
        perfil.getChangeNicknameButton(activity).setEnabled(true);
        AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
        alert.setTitle(activity.getString(R.string.semnet));
        alert.setMessage(activity.getString(R.string.pareceseminternet));
        // Outside touches don't close it, so the restart runs only once OK is pressed, while
        // back-press can still dismiss it without restarting.
        alert.setCanceledOnTouchOutside(false);
        alert.setButton("Ok", new RestartProfileClickListener(this));
        alert.show();
    }
}
