/*
 * Dismiss-button listener tied to a RedeemItemClickListener; a click adds nothing beyond the
 * dialog's default dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class ResgateDialogDismissListener implements DialogInterface.OnClickListener {
    public ResgateDialogDismissListener(RedeemItemClickListener resgateClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
