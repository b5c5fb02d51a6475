/*
 * OK button of MainVersionListener's maintenance dialog; that dialog cannot be cancelled, so this
 * button, which finishes MainActivity, is its only way out.
 */
package app.listeners;

import android.content.DialogInterface;

public class ExitClickListener implements DialogInterface.OnClickListener
{
	public final MainVersionListener versionResponse;

	public ExitClickListener(MainVersionListener versionResponse)
	{
		this.versionResponse = versionResponse;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.versionResponse.mainActivity.finish();
	}
}
