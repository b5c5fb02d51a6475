/*
 * Does nothing on the OK of the redeem no-connection dialog, leaving resgate as it is.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpRedeemNetErrorListener implements DialogInterface.OnClickListener {
    public NoOpRedeemNetErrorListener(RedeemNetErrorListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
