/*
 * Serves as the OK-button listener of the details dialog, and a click adds nothing to
 * AlertDialog's default dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class DetailsDialogOkListener implements DialogInterface.OnClickListener {
    public DetailsDialogOkListener(EventoDetailsCallback eventoDetailsCallback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
