/*
 * Dialog button handler for the roleta screen that does nothing on click; the activity argument is
 * not stored.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.roleta;

public class RoletaNoopDialogListener implements DialogInterface.OnClickListener {
    public RoletaNoopDialogListener(roleta activity){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
