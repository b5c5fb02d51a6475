/*
 * Does nothing on the 750 confirm's no button; the dialog dismisses itself after the press.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpBuy750CancelListener implements DialogInterface.OnClickListener {
    public NoOpBuy750CancelListener(Buy750ClickListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
