/*
 * Retry step that StartupDelayListener posts after a failed startup request.
 */
package app.listeners;

import android.widget.Toast;

import app.util.StringUtils;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.R;

public class RetryConnectRunnable implements Runnable
{
	public final StartupDelayListener startupListener;

	public RetryConnectRunnable(StartupDelayListener startupDelayListener)
	{
		this.startupListener = startupDelayListener;
	}

	@Override
	public void run()
	{
		MainActivity activity = this.startupListener.mainActivity;
		// Each run increments MainActivity's counter. While it stays below 1000, the run shows a
		// reconnecting toast and calls fetchIpInfo again; for example, 998 becomes 999 and
		// retries. The run that reaches 1000 sets the country to "BR" and verifies the account
		// without a lookup.
		activity.loginAttempts++;
		if (activity.loginAttempts < 1000)
		{
			StringUtils.showToast(activity, R.string.reconectando, activity, Toast.LENGTH_SHORT);
			MainActivity.fetchIpInfo(this.startupListener.mainActivity);
			return;
		}
		MainActivity.country = "BR";
		MainActivity.verifyAccount(activity);
	}
}
