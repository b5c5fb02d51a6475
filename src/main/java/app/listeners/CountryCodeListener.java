/*
 * Reads countryCode from a JSON response into the static MainActivity.country, then continues
 * startup with MainActivity.verifyAccount.
 */
package app.listeners;

import com.android.volley.Response;
import com.galrelix.roletapremiada.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryCodeListener implements Response.Listener
{
	public final MainActivity mainActivity;

	public CountryCodeListener(MainActivity activity)
	{
		this.mainActivity = activity;
	}

	@Override public void onResponse(Object response)
	{
		JSONObject jsonResult = (JSONObject)response;

		// verifyAccount runs on both paths; if the key is missing, the JSONException leaves
		// country at its previous value.
		try
		{
			MainActivity.country = jsonResult.getString("countryCode");
			MainActivity.verifyAccount(this.mainActivity);
		}
		catch (JSONException e)
		{
			MainActivity.verifyAccount(this.mainActivity);
		}
	}
}
