/*
 * OK handler for the no-internet dialog; a click only lets the dialog dismiss, and the owner is
 * not kept.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoInternetDialogListener implements DialogInterface.OnClickListener {
    public NoInternetDialogListener(NoInternetErrorListener2 owner){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
