/*
 * OK button of the not-enough-chips notice; the constructor argument is dropped and a click does
 * nothing beyond dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class InsufficientChipsDismissListener implements DialogInterface.OnClickListener {
    public InsufficientChipsDismissListener(PurchaseClickListener purchaseClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
