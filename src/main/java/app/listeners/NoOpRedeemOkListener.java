/*
 * Does nothing on the OK of a failed redeem's error dialog; the dialog just closes.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpRedeemOkListener implements DialogInterface.OnClickListener {
    public NoOpRedeemOkListener(RedeemResponseListener f) {}
    @Override public void onClick(DialogInterface d, int w) {}
}
