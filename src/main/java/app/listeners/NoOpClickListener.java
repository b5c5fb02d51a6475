/*
 * Dialog button handler that ignores the WinnerDetailsListener it is given and does nothing on
 * click.
 */
package app.listeners;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(WinnerDetailsListener listener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
