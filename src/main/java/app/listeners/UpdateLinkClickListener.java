/*
 * Update button of VersionCheckListener's dialog. It opens field 1 of the split reply with
 * ACTION_VIEW, dismisses the dialog and finishes the roulette screen, unlike
 * UpdateOptionalClickListener.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateLinkClickListener implements DialogInterface.OnClickListener
{
	public final VersionCheckListener versionCheck;
	public final String[] versionInfo;

	public UpdateLinkClickListener(VersionCheckListener versionCheckListener, String[] strings)
	{
		this.versionCheck = versionCheckListener;
		this.versionInfo = strings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.versionCheck.loader.rouletteScreen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.versionInfo[1])));
		dialog.dismiss();
		this.versionCheck.loader.rouletteScreen.finish();
	}
}
