/*
 * Runs on the OK of a successful nickname change. It stores perfil's nickname under "apelido" and
 * its email under "email" through the PrefsStore editor, committing each, then restarts perfil
 * with its launch Intent.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.perfil;

public class SaveProfileOnNickChangeListener implements DialogInterface.OnClickListener {
    public final NickChangeResponseListener owner;
    public SaveProfileOnNickChangeListener(NickChangeResponseListener f) { owner = f; }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PrefsStore userPrefs = perfil.getUserPrefs(owner.activity);
        String x = perfil.getNickname(owner.activity);
        userPrefs.editor.putString("apelido", x);
        userPrefs.editor.commit();
        PrefsStore userPrefs2 = perfil.getUserPrefs(owner.activity);
        String y = perfil.getEmail(owner.activity);
        userPrefs2.editor.putString("email", y);
        userPrefs2.editor.commit();
        // Both commit calls return before the restart starts.
        Intent main = owner.activity.getIntent();
        owner.activity.finish();
        owner.activity.startActivity(main);
    }
}
