/*
 * Negative button of the terms dialog; instead of leaving, it uses a Handler to post
 * DelayedTermsRunnable to run 15 seconds later.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

public class ReadingLaterClickListener implements DialogInterface.OnClickListener
{
	public final ShowTermsDialogRunnable termsDialog;

	public ReadingLaterClickListener(ShowTermsDialogRunnable showTermsTask)
	{
		this.termsDialog = showTermsTask;
	}

	@Override
	public void onClick(DialogInterface dialog, int opt)
	{
		new Handler().postDelayed(new DelayedTermsRunnable(this), 15000L);
	}
}
