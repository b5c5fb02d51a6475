/*
 * Opens a dialog on the perfil activity that asks for a new nickname in a plain text field. Back
 * presses and outside touches cannot cancel it, so the user must pick one of its two buttons.
 * NickChangeListener receives the field so it can read the entry on confirm, and
 * NickChangeCancelListener handles cancel.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class NicknameChangeClickListener implements View.OnClickListener {
    public final perfil activity;

    public NicknameChangeClickListener(perfil perfil) {this.activity = perfil;}

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getString(R.string.mudarapelidoo));
        builder.setMessage(activity.getString(R.string.coloqueapelido));
        builder.setCancelable(false);
        // A new EditText is made on each click, so a reopened dialog starts empty.
        final EditText textBox = new EditText(activity);
        builder.setView(textBox);

        // add the buttons
        builder.setPositiveButton(activity.getString(R.string.mudarmeuapelidor), new NickChangeListener(this, textBox));
        builder.setNegativeButton(activity.getString(R.string.cancelar), new NickChangeCancelListener(this));

        // create and show the alert dialog
        builder.show();
    }
}
