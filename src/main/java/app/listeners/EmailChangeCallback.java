/*
 * Handles the server's string reply to an email change on the perfil activity. Every reply first
 * hides the progress bar and re-enables the email and nickname buttons, then shows a dialog that
 * outside touches cannot close, chosen by the reply. "1" shows success, and its button saves the
 * nickname and email before restarting the activity. "3" reports that the email already exists.
 * "2" and any other reply show the same error text. The buttons of those dialogs only restart the
 * activity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class EmailChangeCallback implements com.android.volley.Response.Listener {
    public final perfil profile;

    public EmailChangeCallback(perfil profile) {
        this.profile = profile;
    }

    @Override
    public void onResponse(Object response) {
        // The cast throws ClassCastException for a non-String response, and a null response throws
        // NullPointerException at the first intern() call.
        String s = (String) response;
        // intern() returns the pooled instance, so == against the literal matches exactly the text
        // "1"; a reply with a trailing newline or spaces falls through to the final else.
        if (s.intern() == "1") {
            perfil.getProgressBar(profile).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(profile).setEnabled(true);
            perfil.getChangeNicknameButton(profile).setEnabled(true);
            AlertDialog alertDialog = new AlertDialog.Builder(profile, R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle(profile.getString(R.string.deucerto));
            alertDialog.setMessage(profile.getString(R.string.mudouemailsucesso));
            alertDialog.setCanceledOnTouchOutside(false);
            // Only this success path persists the entered nickname and email to preferences before
            // restarting.
            alertDialog.setButton("OK", new ProfileSaveRestartListener(this));
            alertDialog.show();
        } else if (s.intern() == "2") {
            perfil.getProgressBar(profile).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(profile).setEnabled(true);
            perfil.getChangeNicknameButton(profile).setEnabled(true);
            AlertDialog alertDialog = new AlertDialog.Builder(profile, R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle("error!");
            alertDialog.setMessage(profile.getString(R.string.aconteceuerror));
            alertDialog.setCanceledOnTouchOutside(false);
            // Reply "2" and the final else show identical text and use different listener classes
            // whose clicks both just restart the activity.
            alertDialog.setButton("Ok", new RestartActivityListener(this));
            alertDialog.show();
        } else if (s.intern() == "3") {
            perfil.getProgressBar(profile).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(profile).setEnabled(true);
            perfil.getChangeNicknameButton(profile).setEnabled(true);
            AlertDialog alertDialog = new AlertDialog.Builder(profile, R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle(profile.getString(R.string.jaexiste));
            alertDialog.setMessage(profile.getString(R.string.emailjacadastrado));
            alertDialog.setCanceledOnTouchOutside(false);
            // Restarting here discards the email that was just refused along with the rest of the
            // screen's state.
            alertDialog.setButton("Ok", new EmailExistsRestartListener(this));
            alertDialog.show();
        } else {
            perfil.getProgressBar(profile).setVisibility(View.INVISIBLE);
            perfil.getChangeEmailButton(profile).setEnabled(true);
            perfil.getChangeNicknameButton(profile).setEnabled(true);
            AlertDialog alertDialog = new AlertDialog.Builder(profile, R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle("error!");
            alertDialog.setMessage(profile.getString(R.string.aconteceuerror));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton("Ok", new ErrorRestartListener(this));
            alertDialog.show();
        }
    }
}
