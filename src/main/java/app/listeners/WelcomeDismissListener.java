/*
 * Thanks button of the welcome dialog; it keeps no reference and does nothing, so the dialog just
 * closes.
 */
package app.listeners;

import android.content.DialogInterface;

public class WelcomeDismissListener implements DialogInterface.OnClickListener {
    public WelcomeDismissListener(WelcomeCallback callback) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
