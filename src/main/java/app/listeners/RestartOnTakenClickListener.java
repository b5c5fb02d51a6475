/*
 * Relaunches perfil once the taken-nickname dialog is acknowledged, by finishing it and starting a
 * new instance with its own original Intent, extras included.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartOnTakenClickListener implements DialogInterface.OnClickListener {
    public final NickChangeResponseListener owner;
    public RestartOnTakenClickListener(NickChangeResponseListener f) { owner = f; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent main = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(main);
    }
}
