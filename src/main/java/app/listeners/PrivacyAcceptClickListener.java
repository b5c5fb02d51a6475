/*
 * Accept button on the privacy screen. It requires the accept check box to be ticked, then records
 * acceptance the same way AcceptTermsClickListener does and moves to MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.privacidade;

public class PrivacyAcceptClickListener implements View.OnClickListener
{
	public final privacidade privacyScreen;

	public PrivacyAcceptClickListener(privacidade prv)
	{
		this.privacyScreen = prv;
	}

	@Override
	public void onClick(View view)
	{
		if (!privacidade.getAcceptCheck(this.privacyScreen).isChecked())
		{
			// An unticked box only gets an error marker, and the screen stays open.
			privacidade.getAcceptCheck(this.privacyScreen).setError("!");
		}
		else
		{
			PrefsStore prefStore = privacidade.getUserPrefs(this.privacyScreen);
			prefStore.editor.putBoolean("nao", false);
			prefStore.editor.commit();
			Intent mainIntent = new Intent(this.privacyScreen.getApplicationContext(), MainActivity.class);
			// Cleared so that a later ShowTermsDialogRunnable run does not show the terms dialog.
			this.privacyScreen.autoRedirect = false;
			this.privacyScreen.startActivity(mainIntent);
			this.privacyScreen.finish();
			// finishAffinity finishes this activity and the ones below it in the task with the
			// same affinity, so Back does not return to them.
			android.support.v4.app.ActivityCompat.finishAffinity(this.privacyScreen);
		}
	}
}
