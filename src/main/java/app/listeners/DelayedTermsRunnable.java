/*
 * Runs after the 15-second delay set by ReadingLaterClickListener and calls scheduleRedirect on
 * the privacy screen, which it reaches through the terms dialog runnable.
 */
package app.listeners;

public class DelayedTermsRunnable implements Runnable
{
	public final ReadingLaterClickListener termsListener;

	public DelayedTermsRunnable(ReadingLaterClickListener readingLaterClickListener)
	{
		this.termsListener = readingLaterClickListener;
	}

	@Override
	public void run()
	{
		this.termsListener.termsDialog.privacyScreen.scheduleRedirect();
	}
}
