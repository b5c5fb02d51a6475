/*
 * Button listener for a RedeemResponseListener dialog; the argument is dropped and a click does
 * nothing beyond closing.
 */
package app.listeners;

import android.content.DialogInterface;

public class ResetDismissListener implements DialogInterface.OnClickListener {
    public ResetDismissListener(RedeemResponseListener redeemResponseListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
