/*
 * After a successful email change, writes the nickname and email held by perfil into preferences
 * under "apelido" and "email", then restarts the activity with its own intent.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.perfil;

public class ProfileSaveRestartListener implements DialogInterface.OnClickListener {
    public final EmailChangeCallback callback;

    public ProfileSaveRestartListener(EmailChangeCallback emailChangeCallback) {
        callback = emailChangeCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each value is committed before finish(), so the relaunched activity can read the new
        // values from preferences.
        PrefsStore nicknamePrefs = perfil.getUserPrefs(callback.profile);
        String nickname = perfil.getNickname(callback.profile);
        nicknamePrefs.editor.putString("apelido", nickname);
        nicknamePrefs.editor.commit();
        PrefsStore emailPrefs = perfil.getUserPrefs(callback.profile);
        String email = perfil.getEmail(callback.profile);
        emailPrefs.editor.putString("email", email);
        emailPrefs.editor.commit();
        // The intent is read before finish() so the new instance starts with the same extras.
        Intent restartIntent = callback.profile.getIntent();
        callback.profile.finish();
        callback.profile.startActivity(restartIntent);
    }
}
