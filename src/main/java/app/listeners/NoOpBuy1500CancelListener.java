/*
 * Does nothing when the 1500 confirm's no button is pressed; the AlertDialog closes itself.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpBuy1500CancelListener implements DialogInterface.OnClickListener {
    public NoOpBuy1500CancelListener(Buy1500ClickListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
