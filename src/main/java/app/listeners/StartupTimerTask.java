/*
 * Timer task that MainVersionListener schedules when the reply has no '#'. It calls verifyAccount
 * on the Timer's thread, not on the UI thread.
 */
package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

import java.util.TimerTask;

public class StartupTimerTask extends TimerTask
{
	public final MainVersionListener versionResponse;

	public StartupTimerTask(MainVersionListener versionResponse)
	{
		this.versionResponse = versionResponse;
	}

	@Override
	public void run()
	{
		MainActivity.verifyAccount(this.versionResponse.mainActivity);
	}
}
