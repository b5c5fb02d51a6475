/*
 * Dialog button handler that restarts the convite screen of an InviteResponseListener. It takes
 * the activity's current intent, finishes the activity and starts a new one from that same intent.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class ReloadClickListener implements DialogInterface.OnClickListener {

    public final InviteResponseListener owner;

    public ReloadClickListener(InviteResponseListener inviteResponseListener) {
        this.owner = inviteResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Fetched before finish, so the relaunch uses exactly the intent that started this screen.
        Intent meuIntent = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(meuIntent);
    }
}
