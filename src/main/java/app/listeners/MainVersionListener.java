/*
 * Handles MainActivity's version response, a string of fields separated by '#'. If the remote
 * version is newer, a dialog that cannot be cancelled either ends the app for maintenance or
 * offers an update. Otherwise the fields are stored in MainActivity statics and startup continues
 * with the phone-permission check. A reply without '#' retries verifyAccount after 3 seconds
 * through StartupTimerTask.
 */
package app.listeners;

import android.support.v7.app.AlertDialog;

import com.android.volley.Response;
import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.R;

import java.util.Timer;

public class MainVersionListener implements Response.Listener
{
	public final MainActivity mainActivity;

	public MainVersionListener(MainActivity activity)
	{
		this.mainActivity = activity;
	}

	@Override
	public void onResponse(Object response)
	{
		String payload = (String)response;

		if (payload.contains("#"))
		{
			String[] parts = payload.split("#");
			int latestVersion = 0;
			int currentVersion = MainActivity.getVersionCode(this.mainActivity, this.mainActivity);

			if (parts[0] != null && !parts[0].trim().equals("null") && parts[0].trim().length() > 0)
			{
				// Dots are stripped before parsing, so "1.2.5" becomes 125 and is compared with
				// the integer version code. A missing, blank or "null" field leaves 0.
				latestVersion = Integer.parseInt(parts[0].replace(".", ""));
			}

			if (latestVersion > currentVersion)
			{
				// Version 10000 signals maintenance
				if (latestVersion == 10000)
				{
					AlertDialog.Builder b = new AlertDialog.Builder(this.mainActivity);
					b.setTitle(R.string.manutencao);
					b.setMessage(parts[2]);
					b.setPositiveButton("OK", new ExitClickListener(this));
					b.setCancelable(false);
					b.show();
				}
				else
				{
					AlertDialog.Builder b = new AlertDialog.Builder(this.mainActivity);
					b.setTitle(R.string.novaatt);
					b.setMessage(parts[2]);
					// Unlike maintenance, the update button opens field 1 but leaves MainActivity
					// running.
					b.setPositiveButton(R.string.atualizar, new UpdateOptionalClickListener(this, parts));
					b.setCancelable(false);
					b.show();
				}
			}
			else
			{
				// Fields are read by position: 1 is the store link, 3 and 4 are pack labels, 5 is
				// the daily limit, so the reply must have at least six fields here.
				MainActivity.playStoreUrl = parts[1];
				MainActivity.pack94Label = parts[3];
				MainActivity.pack314Label = parts[4];
				// Dots are removed first, so "1.500" yields 1500.
				MainActivity.dailyLimit = Integer.parseInt(parts[5].replace(".", ""));
				MainActivity.checkPhonePermission(this.mainActivity);
			}
		}
		else
		{
			// A java.util.Timer runs StartupTimerTask on its own thread after 3000 ms.
			Timer delayTimer = new Timer();
			delayTimer.schedule(new StartupTimerTask(this), 3000L);
		}
	}
}
