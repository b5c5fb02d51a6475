/*
 * Relaunches perfil when OK is pressed on the "2" error reply: it reads the current Intent,
 * finishes the activity and starts that Intent anew.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

public class RestartOnErrorClickListener implements DialogInterface.OnClickListener {
    public final NickChangeResponseListener owner;
    public RestartOnErrorClickListener(NickChangeResponseListener f) { owner = f; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent main = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(main);
    }
}
