/*
 * Handles the version reply for the roulette screen that LoadRouletteRunnable requested. If the
 * remote version is newer, a dialog that cannot be cancelled shows either maintenance or an
 * update, and both buttons end by finishing the screen. An up-to-date reply, or one without '#',
 * does nothing.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class VersionCheckListener implements Response.Listener
{
	public final LoadRouletteRunnable loader;

	public VersionCheckListener(LoadRouletteRunnable loadRouletteRunnable)
	{
		this.loader = loadRouletteRunnable;
	}

	@Override public void onResponse(Object response)
	{
		String responseStr = (String)response;

		if (responseStr.contains("#"))
		{
			String[] parts = responseStr.split("#");
			int latestVersion = 0;
			int currentVersion = roleta.runGetVersionCode(this.loader.rouletteScreen, this.loader.rouletteScreen);

			if (parts[0] != null && !parts[0].trim().equals("null") && parts[0].trim().length() > 0)
			{
				// For example, "2.0.1" parses as 201. A blank or "null" field keeps 0.
				latestVersion = Integer.parseInt(parts[0].replace(".", ""));
			}

			// Unlike MainVersionListener, an up-to-date reply stores none of the remaining fields.
			if (latestVersion > currentVersion)
			{
				// Version 10000 signals maintenance
				if (latestVersion == 10000)
				{
					AlertDialog.Builder b = new AlertDialog.Builder(this.loader.rouletteScreen, R.style.MyAlertDialogStyle);
					b.setTitle(this.loader.rouletteScreen.getString(R.string.manutencao));
					// The message comes from field 2, so the reply needs at least three fields to
					// get here.
					b.setMessage(parts[2]);
					b.setPositiveButton("OK", new FinishAppClickListener(this));
					b.setCancelable(false);
					b.show();
				}
				else
				{
					AlertDialog.Builder b = new AlertDialog.Builder(this.loader.rouletteScreen, R.style.MyAlertDialogStyle);
					b.setTitle(this.loader.rouletteScreen.getString(R.string.novaatt));
					b.setMessage(parts[2]);
					b.setPositiveButton(this.loader.rouletteScreen.getString(R.string.atualizar), new UpdateLinkClickListener(this, parts));
					b.setCancelable(false);
					b.show();
				}
			}
		}
	}
}
