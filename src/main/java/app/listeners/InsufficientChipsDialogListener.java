/*
 * Button handler for the insufficient-chips dialog; a click does nothing beyond the dialog's own
 * dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class InsufficientChipsDialogListener implements DialogInterface.OnClickListener {
    public InsufficientChipsDialogListener(PurchaseResponseListener owner){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
