/*
 * Opens a dialog on the perfil activity that asks for a new e-mail in a text field. The confirm
 * button passes that field to EmailChangeConfirmListener, which validates and saves the text. The
 * cancel button uses EmailDialogCancelListener and leaves the e-mail as it was.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class EmailChangeClickListener implements View.OnClickListener {
    public final perfil perfil;

    public EmailChangeClickListener(perfil perfil) {
        this.perfil = perfil;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(perfil);
        builder.setTitle(perfil.getString(R.string.mudarremail));
        builder.setMessage(perfil.getString(R.string.coloqueemailvalido));
        // Back presses and outside touches don't close the dialog, so only the two buttons end it.
        builder.setCancelable(false);
        // A new EditText is made on each click, so every dialog starts empty and the confirm
        // listener reads this exact instance.
        final EditText input = new EditText(perfil);
        builder.setView(input);
        builder.setPositiveButton(perfil.getString(R.string.mudarremail),
                new EmailChangeConfirmListener(this, input));
        builder.setNegativeButton(perfil.getString(R.string.cancelar),
                new EmailDialogCancelListener(this));
        builder.show();
    }
}
