/*
 * OK button of the invalid-email notice from RedeemConfirmListener; ignores its argument and only
 * lets the dialog close.
 */
package app.listeners;

import android.content.DialogInterface;

public class InvalidEmailDismissListener implements DialogInterface.OnClickListener {
    public InvalidEmailDismissListener(RedeemConfirmListener emailAlertListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
