/*
 * Runs when the e-mail dialog's confirm button is pressed and checks the typed text with a
 * length-and-character test. Valid text is stored through perfil and the shown e-mail is
 * refreshed. Invalid text opens an error dialog whose OK button only closes it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class EmailChangeConfirmListener implements DialogInterface.OnClickListener {
    public final EmailChangeClickListener outer;
    public final EditText input;

    public EmailChangeConfirmListener(EmailChangeClickListener outer, EditText input) {
        this.outer = outer;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String newEmail = input.getText().toString();
        if (newEmail.length() >= 3 && newEmail.contains(".") && newEmail.contains("@") && newEmail.length() <= 50) {
            perfil.setEmail(outer.perfil, newEmail.replace(" ", ""));
            outer.perfil.updateEmail();
        } else {
            // The input dialog has already closed, so after this error the user starts again from
            // the e-mail button.
            AlertDialog errorDialog = new AlertDialog.Builder(outer.perfil, R.style.MyAlertDialogStyle).create();
            errorDialog.setTitle(outer.perfil.getString(R.string.emailinvalido));
            errorDialog.setMessage(outer.perfil.getString(R.string.coloqueemailvalido));
            errorDialog.setCanceledOnTouchOutside(false);
            errorDialog.setButton("OK", new EmailErrorOkListener(this));
            errorDialog.show();
        }
    }
}
