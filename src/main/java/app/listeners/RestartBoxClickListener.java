package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Finishes and relaunches the activity with its own intent, rebuilding the screen from scratch.
 */
public class RestartBoxClickListener implements DialogInterface.OnClickListener {
    public final BoxResponseListener owner;
    public RestartBoxClickListener(BoxResponseListener f) { owner = f; }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent main = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(main);
    }
}
