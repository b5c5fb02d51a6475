/*
 * Restarts the perfil activity after the generic error dialog by finishing it and relaunching with
 * the intent it was started with.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class ErrorRestartListener implements DialogInterface.OnClickListener {
    public final EmailChangeCallback callback;

    public ErrorRestartListener(EmailChangeCallback emailChangeCallback) {
        callback = emailChangeCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent restartIntent = callback.profile.getIntent();
        callback.profile.finish();
        callback.profile.startActivity(restartIntent);
    }
}
