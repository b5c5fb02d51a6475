/*
 * Negative button of the no-ads dialog built by OfferResponseListener. It keeps no reference and
 * its click runs no code.
 */
package app.listeners;

import android.content.DialogInterface;

public class IgnoreClickListener implements DialogInterface.OnClickListener {
    public IgnoreClickListener(OfferResponseListener responseListener) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
