/*
 * Cancel-button listener tied to a RedeemItemClickListener; a click adds nothing to the dialog's
 * default dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class ResgateCancelListener implements DialogInterface.OnClickListener {
    public ResgateCancelListener(RedeemItemClickListener resgateClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
