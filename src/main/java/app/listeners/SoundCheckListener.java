/*
 * Checkbox handler on the profile screen that writes the new checked state through the PrefsStore
 * returned by perfil.getUserPrefs.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.galrelix.roletapremiada.perfil;

/**
 * Stores the spin sound choice; roleta reads "sim" when it starts.
 */
public class SoundCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final perfil activity;

    public SoundCheckListener(perfil activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        PrefsStore prefs = perfil.getUserPrefs(activity);
        prefs.editor.putBoolean("sim", isChecked);
        // commit writes at once on this thread; its boolean result is not checked.
        prefs.editor.commit();
    }
}
