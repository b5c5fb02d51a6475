/*
 * Opens the perfil activity from a dialog button, using the roleta held by its
 * MainMenuItemSelectedListener owner both for the application context and to call startActivity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.perfil;

public class OpenProfileClickListener implements DialogInterface.OnClickListener {
    public final MainMenuItemSelectedListener owner;
    public OpenProfileClickListener(MainMenuItemSelectedListener f) { owner = f; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent myIntent = new Intent(owner.roleta.getApplicationContext(), perfil.class);
        owner.roleta.startActivity(myIntent);
    }
}
