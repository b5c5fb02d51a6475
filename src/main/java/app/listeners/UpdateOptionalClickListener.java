/*
 * Update button of MainVersionListener's dialog. It opens field 1 of the split reply with
 * ACTION_VIEW and dismisses the dialog, without finishing MainActivity.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class UpdateOptionalClickListener implements DialogInterface.OnClickListener
{
	public final MainVersionListener versionResponse;
	public final String[] versionInfo;

	public UpdateOptionalClickListener(MainVersionListener versionResponse, String[] strings)
	{
		this.versionResponse = versionResponse;
		this.versionInfo = strings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.versionResponse.mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.versionInfo[1])));
		dialog.dismiss();
	}
}
