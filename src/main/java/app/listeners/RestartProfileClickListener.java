/*
 * On OK of the profile no-connection dialog, finishes perfil and starts it again with the Intent
 * it was launched with.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartProfileClickListener implements DialogInterface.OnClickListener {
    public final ProfileNoNetListener owner;
    public RestartProfileClickListener(ProfileNoNetListener f) { owner = f; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent main = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(main);
    }
}
