/*
 * OK-button listener for the invalid-nickname dialog; a click only lets AlertDialog close it.
 */
package app.listeners;

import android.content.DialogInterface;

public class NickErrorOkListener implements DialogInterface.OnClickListener {
    public NickErrorOkListener(NickChangeListener nickChangeListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
