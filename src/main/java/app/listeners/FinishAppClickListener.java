/*
 * OK button of VersionCheckListener's maintenance dialog; it finishes the roulette screen, reached
 * through the listener's LoadRouletteRunnable.
 */
package app.listeners;

import android.content.DialogInterface;

public class FinishAppClickListener implements DialogInterface.OnClickListener
{
	public final VersionCheckListener versionChecker;

	public FinishAppClickListener(VersionCheckListener versionCheck)
	{
		this.versionChecker = versionCheck;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.versionChecker.loader.rouletteScreen.finish();
	}
}
