/*
 * Dialog button handler that ignores its redeem-item listener argument. Its click runs no code, so
 * the dialog only closes.
 */
package app.listeners;

import android.content.DialogInterface;

public class CancelMbClickListener implements DialogInterface.OnClickListener {
    public CancelMbClickListener(RedeemItemClickListener redeemItemClickListener) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
