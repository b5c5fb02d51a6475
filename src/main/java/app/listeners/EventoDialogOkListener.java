/*
 * OK-button listener for a dialog on the evento activity; a click adds nothing to AlertDialog's
 * default dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.evento;

public class EventoDialogOkListener implements DialogInterface.OnClickListener {
    public EventoDialogOkListener(evento evento) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
