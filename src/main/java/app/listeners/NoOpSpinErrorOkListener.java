/*
 * Does nothing on the OK of the spin error dialog; closing it is the AlertDialog's own doing.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpSpinErrorOkListener implements DialogInterface.OnClickListener {
    public NoOpSpinErrorOkListener(SpinResponseListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
