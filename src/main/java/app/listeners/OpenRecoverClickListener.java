/*
 * Click handler for the profile screen that opens the recuperar2 screen; nothing finishes perfil,
 * so Back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galrelix.roletapremiada.perfil;
import com.galrelix.roletapremiada.recuperar2;

public class OpenRecoverClickListener implements View.OnClickListener {
    public final perfil activity;

    public OpenRecoverClickListener(perfil activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The application context only names the target class; startActivity runs on the activity,
        // so no new-task flag is needed.
        Intent intent = new Intent(activity.getApplicationContext(), recuperar2.class);
        activity.startActivity(intent);
    }
}
