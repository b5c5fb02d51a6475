/*
 * OK-button listener for the invalid-e-mail dialog; a click does nothing beyond AlertDialog's
 * default closing.
 */
package app.listeners;

import android.content.DialogInterface;

public class EmailErrorOkListener implements DialogInterface.OnClickListener {
    public EmailErrorOkListener(EmailChangeConfirmListener emailChangeConfirmListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
