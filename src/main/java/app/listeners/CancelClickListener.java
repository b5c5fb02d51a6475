/*
 * Negative button of the win dialog. The constructor argument is discarded, and a click runs no
 * code beyond the dialog closing.
 */
package app.listeners;

import android.content.DialogInterface;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(RouletteWinRunnable rouletteWinRunnable) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
