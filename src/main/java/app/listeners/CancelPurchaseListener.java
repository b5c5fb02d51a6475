/*
 * Negative button of the purchase confirmation; ignores its constructor argument and does nothing,
 * so a click only dismisses the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class CancelPurchaseListener implements DialogInterface.OnClickListener {
    public CancelPurchaseListener(PurchaseClickListener purchaseClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
