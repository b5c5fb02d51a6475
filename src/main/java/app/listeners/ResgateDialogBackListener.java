/*
 * Back-button listener tied to a RedeemItemClickListener; a click adds nothing beyond the dialog's
 * default dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class ResgateDialogBackListener implements DialogInterface.OnClickListener {
    public ResgateDialogBackListener(RedeemItemClickListener resgateClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
