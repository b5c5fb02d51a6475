/*
 * Button handler for the purchase-success dialog; a click does nothing beyond the dialog's own
 * dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class PurchaseSuccessDialogListener implements DialogInterface.OnClickListener {
    public PurchaseSuccessDialogListener(PurchaseResponseListener owner){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
