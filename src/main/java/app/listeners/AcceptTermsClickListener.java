/*
 * Records acceptance when the positive button of the terms dialog from ShowTermsDialogRunnable is
 * pressed, then leaves the privacy screen for MainActivity and closes the screens below it.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.privacidade;

public class AcceptTermsClickListener implements DialogInterface.OnClickListener
{
	public final ShowTermsDialogRunnable termsDialog;

	public AcceptTermsClickListener(ShowTermsDialogRunnable showTermsTask)
	{
		this.termsDialog = showTermsTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int opt)
	{
		PrefsStore prefStore = privacidade.getUserPrefs(this.termsDialog.privacyScreen);
		// Writing false makes PrefsStore.isNaoSet return false from now on, since that getter
		// defaults to true only while the key is absent.
		prefStore.editor.putBoolean("nao", false);
		prefStore.editor.commit();
		Intent intent = new Intent(this.termsDialog.privacyScreen.getApplicationContext(), MainActivity.class);
		// Cleared before leaving, because ShowTermsDialogRunnable shows its dialog only while this
		// flag is true.
		this.termsDialog.privacyScreen.autoRedirect = false;
		this.termsDialog.privacyScreen.startActivity(intent);
		this.termsDialog.privacyScreen.finish();
		android.support.v4.app.ActivityCompat.finishAffinity(this.termsDialog.privacyScreen);
	}
}
