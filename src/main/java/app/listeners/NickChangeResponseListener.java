/*
 * Reacts to the server's answer to a nickname change on perfil. Every branch first hides the
 * progress bar and re-enables the email and nickname buttons, then shows a dialog that outside
 * touches can't close. "1" is success, "3" reports the nickname as taken, and "2" or any other
 * text shows the generic error. Every OK ends by restarting perfil, and on "1" the nickname and
 * email are saved to prefs first.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class NickChangeResponseListener implements Response.Listener {
    public final perfil activity;
    public NickChangeResponseListener(perfil f) { activity = f; }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        // intern() returns the pooled copy and string literals are pooled, so == here compares by
        // content: a response of "1" matches, while "1 " or "01" falls through to the last branch.
        if (response.intern() == "1") {
            perfil.getProgressBar(activity).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(activity).setEnabled(true);
            perfil.getChangeNicknameButton(activity).setEnabled(true);
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle(activity.getString(R.string.deucerto));
            alert.setMessage(activity.getString(R.string.mudounick));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("OK", new SaveProfileOnNickChangeListener(this));
            alert.show();
        } else if (response.intern() == "2") {
            perfil.getProgressBar(activity).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(activity).setEnabled(true);
            perfil.getChangeNicknameButton(activity).setEnabled(true);
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle("error!");
            alert.setMessage(activity.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new RestartOnErrorClickListener(this));
            alert.show();
        } else if (response.intern() == "3") {
            perfil.getProgressBar(activity).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(activity).setEnabled(true);
            perfil.getChangeNicknameButton(activity).setEnabled(true);
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle(activity.getString(R.string.jaexiste));
            alert.setMessage(activity.getString(R.string.nickjacadastrado));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new RestartOnTakenClickListener(this));
            alert.show();
        } else {
            perfil.getProgressBar(activity).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(activity).setEnabled(true);
            perfil.getChangeNicknameButton(activity).setEnabled(true);
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle("error!");
            alert.setMessage(activity.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setButton("Ok", new RestartOnDefaultErrorClickListener(this));
            alert.show();
        }
    }
}
