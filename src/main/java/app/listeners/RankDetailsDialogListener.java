/*
 * Button handler for the rank-details dialog; a click does nothing beyond the dialog's own
 * dismissal.
 */
package app.listeners;

import android.content.DialogInterface;

public class RankDetailsDialogListener implements DialogInterface.OnClickListener {
    public RankDetailsDialogListener(RankDetailsResponseListener owner){

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
