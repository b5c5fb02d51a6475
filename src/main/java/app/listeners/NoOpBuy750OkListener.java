/*
 * Does nothing on the OK of the 750 insufficient-chips notice; the press still closes it.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpBuy750OkListener implements DialogInterface.OnClickListener {
    public NoOpBuy750OkListener(Buy750ClickListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
