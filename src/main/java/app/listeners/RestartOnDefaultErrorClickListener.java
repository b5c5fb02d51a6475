/*
 * Restarts perfil after the OK of the generic nick-change error: it keeps the launch Intent,
 * finishes the activity and starts that Intent to build a fresh screen.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartOnDefaultErrorClickListener implements DialogInterface.OnClickListener {
    public final NickChangeResponseListener owner;
    public RestartOnDefaultErrorClickListener(NickChangeResponseListener f) { owner = f; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent main = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(main);
    }
}
