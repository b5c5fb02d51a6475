/*
 * Ignores the button press it's attached to in a roleta dialog; the dialog closes itself.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.roleta;

public class NoOpRoletaOkListener implements DialogInterface.OnClickListener {
    public NoOpRoletaOkListener(roleta f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
