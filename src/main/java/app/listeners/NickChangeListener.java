/*
 * Handles confirmation of the nickname dialog opened by NicknameChangeClickListener. Valid typed
 * text is saved through perfil and the shown nickname is refreshed. Invalid text opens an error
 * dialog whose OK button only closes it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class NickChangeListener implements DialogInterface.OnClickListener {
    public final NicknameChangeClickListener outer;
    public final EditText input;

    public NickChangeListener(NicknameChangeClickListener outer, EditText input) {
        this.outer = outer;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String nick = input.getText().toString();
        // Valid means 3 to 15 characters and no "usuario_" anywhere, so "ab" fails and "player_1"
        // (8) passes. Spaces are not removed as they are for e-mail, so three spaces pass.
        if ((nick.length() >= 3) && nick.contains("usuario_") == false && nick.length() <= 15) {
            perfil.setNick(outer.activity, nick);
            outer.activity.updateNick();
        } else {
            // The input dialog is already closed, so the user reopens it to try again.
            AlertDialog alertDialog = new AlertDialog.Builder(outer.activity, R.style.MyAlertDialogStyle).create();
            alertDialog.setTitle("Error!");
            alertDialog.setMessage(outer.activity.getString(R.string.coloquevalidonick));
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setButton("OK", new NickErrorOkListener(this));
            alertDialog.show();
        }
    }
}
