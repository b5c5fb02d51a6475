package app.listeners;

import android.content.DialogInterface;

/**
 * Does nothing itself; the button press closes the shortfall notice.
 */
public class InsufficientCoinsDismissListener implements DialogInterface.OnClickListener {
    public InsufficientCoinsDismissListener(PurchaseClickListener purchaseClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
