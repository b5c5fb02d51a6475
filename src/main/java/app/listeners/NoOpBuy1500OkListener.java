/*
 * Does nothing on the OK of the 1500 insufficient-chips notice, which the dialog closes on its
 * own.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpBuy1500OkListener implements DialogInterface.OnClickListener {
    public NoOpBuy1500OkListener(Buy1500ClickListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
