/*
 * Button handler for a recuperar2 dialog; a click only lets the dialog dismiss, and the activity
 * argument is not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.recuperar2;

public class RecoverDialogListener implements DialogInterface.OnClickListener {
    public RecoverDialogListener(recuperar2 recoverActivity){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
