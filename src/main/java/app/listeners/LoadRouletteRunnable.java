/*
 * Starts the version check for the roulette screen by sending a ClientRequest with method 1
 * (Volley's POST) to roleta's version URL. VersionCheckListener handles the reply, and
 * NoOpErrorListener discards errors.
 */
package app.listeners;

import com.galrelix.roletapremiada.roleta;

public class LoadRouletteRunnable implements Runnable
{
	public final roleta rouletteScreen;

	public LoadRouletteRunnable(roleta rt)
	{
		this.rouletteScreen = rt;
	}

	@Override
	public void run()
	{
		ClientRequest clientRequest = new ClientRequest(this, 1, roleta.getVersionUrl(this.rouletteScreen), new VersionCheckListener(this), new NoOpErrorListener(this));
		a.b.b.a.a.a_2.d(this.rouletteScreen).add(clientRequest);
	}
}
