/*
 * Error listener for MainActivity's startup request; each failure posts a RetryConnectRunnable on
 * a Handler to run 2 seconds later.
 */
package app.listeners;

import android.os.Handler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.MainActivity;

public class StartupDelayListener implements Response.ErrorListener
{
	public final MainActivity mainActivity;

	public StartupDelayListener(MainActivity activity)
	{
		this.mainActivity = activity;
	}

	@Override public void onErrorResponse(VolleyError error)
	{
		new Handler().postDelayed(new RetryConnectRunnable(this), 2000L);
	}
}
