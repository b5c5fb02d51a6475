/*
 * Wraps the app's private SharedPreferences file "roletapremiada" and one editor created at
 * construction. Callers such as the privacy listeners write to that editor directly and then call
 * commit.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore
{
	public Context context;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;
	public int privateMode = Context.MODE_PRIVATE;

	public PrefsStore(Context context)
	{
		this.context = context;
		this.prefs = this.context.getSharedPreferences("roletapremiada", this.privateMode);
		this.editor = this.prefs.edit();
	}

	public void setGuest(boolean isGuest)
	{
		this.editor.putBoolean("convidado", isGuest);
		this.editor.commit();
	}

	public boolean isSimSet()
	{
		return this.prefs.getBoolean("sim", false);
	}

	public String getStoredString(String key)
	{
		// An absent key yields an empty string rather than null.
		if (this.prefs.contains(key))
			return this.prefs.getString(key, null);
		else
			return "";
	}

	public boolean isNaoSet()
	{
		// Defaults to true, so it reads true until false is written, as both accept listeners do.
		return this.prefs.getBoolean("nao", true);
	}
}
