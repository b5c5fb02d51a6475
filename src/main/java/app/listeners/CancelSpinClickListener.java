/*
 * Dialog button handler that accepts a SpinResultRunnable, keeps nothing from it, and does nothing
 * when clicked.
 */
package app.listeners;

import android.content.DialogInterface;

public class CancelSpinClickListener implements DialogInterface.OnClickListener {
    public CancelSpinClickListener(SpinResultRunnable runnable) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
