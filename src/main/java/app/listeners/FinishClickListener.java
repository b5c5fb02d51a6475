/*
 * Dialog button handler that finishes the activity held in the recoverActivity field of the
 * RecoverResponseHandler passed to its constructor.
 */
package app.listeners;

import android.content.DialogInterface;

public class FinishClickListener implements DialogInterface.OnClickListener {
    public final RecoverResponseHandler owner;

    public FinishClickListener(RecoverResponseHandler recoverResponseHandler) {
        this.owner = recoverResponseHandler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.recoverActivity.finish();
    }
}
