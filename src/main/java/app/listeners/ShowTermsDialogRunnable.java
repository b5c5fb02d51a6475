/*
 * Builds the terms dialog for the privacy screen, which cannot be cancelled.
 * AcceptTermsClickListener handles accept, and ReadingLaterClickListener handles the other button,
 * which delays and schedules a redirect.
 */
package app.listeners;

import android.app.AlertDialog;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.privacidade;

public class ShowTermsDialogRunnable implements Runnable
{
	public final privacidade privacyScreen;

	public ShowTermsDialogRunnable(privacidade prv)
	{
		this.privacyScreen = prv;
	}

	@Override
	public void run()
	{
		AlertDialog.Builder termsPrompt = new AlertDialog.Builder(this.privacyScreen);
		termsPrompt.setTitle(this.privacyScreen.getString(R.string.aceitartermos));
		termsPrompt.setMessage(this.privacyScreen.getString(R.string.aceitarostermos));
		termsPrompt.setCancelable(false);
		termsPrompt.setPositiveButton(this.privacyScreen.getString(R.string.aceito), new AcceptTermsClickListener(this));
		termsPrompt.setNegativeButton(this.privacyScreen.getString(R.string.lendo), new ReadingLaterClickListener(this));
		// The dialog is built on every run but shown only while autoRedirect is true. Both accept
		// paths set it to false before leaving, so a later run shows nothing.
		if (this.privacyScreen.autoRedirect)
		{
			termsPrompt.show();
		}
	}
}
