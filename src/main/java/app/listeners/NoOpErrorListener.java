/*
 * Error callback for LoadRouletteRunnable's version check; failures are ignored, so the roulette
 * screen is not interrupted.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class NoOpErrorListener implements Response.ErrorListener
{
	public NoOpErrorListener(LoadRouletteRunnable loader)
	{
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
	}
}
