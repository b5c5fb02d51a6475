/*
 * Used for the OK button after a successful invite claim. It relaunches the convite activity from
 * its own intent, finishing the current one first, in the same way ReloadClickListener does.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartClickListener implements DialogInterface.OnClickListener {

    public final InviteResponseListener owner;

    public RestartClickListener(InviteResponseListener inviteResponseListener) {
        this.owner = inviteResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent meuIntent = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(meuIntent);
    }
}
