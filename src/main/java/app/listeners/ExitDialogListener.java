/*
 * Dialog button handler that finishes the activity held by its owning LoginResponseListener,
 * whichever button index is passed.
 */
package app.listeners;

import android.content.DialogInterface;

public class ExitDialogListener implements DialogInterface.OnClickListener {
    public final LoginResponseListener owner;

    public ExitDialogListener(LoginResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
