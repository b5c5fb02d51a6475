/*
 * Cancel-button listener for the e-mail dialog; a click only lets the dialog close and leaves the
 * stored e-mail unchanged.
 */
package app.listeners;

import android.content.DialogInterface;

public class EmailDialogCancelListener implements DialogInterface.OnClickListener {
    public EmailDialogCancelListener(EmailChangeClickListener emailChangeClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
