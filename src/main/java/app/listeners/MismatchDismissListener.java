/*
 * OK button of the email mismatch notice; it holds nothing and performs no action when clicked.
 */
package app.listeners;

import android.content.DialogInterface;

public class MismatchDismissListener implements DialogInterface.OnClickListener {
    public MismatchDismissListener(RedeemConfirmListener emailAlertListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
