/*
 * Restarts the activity held in the owner's profileScreen field: it keeps that activity's launch
 * Intent, finishes the activity, then starts the same Intent again.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartBoxClickListener implements DialogInterface.OnClickListener {
    public final NoInternetErrorListener owner;
    public RestartBoxClickListener(NoInternetErrorListener f) { owner = f; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent main = owner.profileScreen.getIntent();
        owner.profileScreen.finish();
        owner.profileScreen.startActivity(main);
    }
}
