/*
 * Button listener whose constructor discards the resgate activity it is given; a click performs no
 * action, so the dialog only closes.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.resgate;

public class ResgateDismissListener implements DialogInterface.OnClickListener {
    public ResgateDismissListener(resgate resgate) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
