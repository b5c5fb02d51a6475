/*
 * Button listener for a RedeemResponseListener dialog; ignores its argument and does nothing,
 * leaving only dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class ReceiveDismissListener implements DialogInterface.OnClickListener {
    public ReceiveDismissListener(RedeemResponseListener redeemResponseListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
