/*
 * Request that sends login parameters for MainActivity, built on JsonObjectRequest with the map
 * given to the constructor.
 */
package app.listeners;

import com.android.volley.Response;
import com.galrelix.roletapremiada.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest extends JsonObjectRequest
{
	public final MainActivity activity;

	public LoginRequest(MainActivity act, int method, String url, Map map, Response.Listener listener, Response.ErrorListener errorListener)
	{
		super(method, url, map, listener, errorListener);
		this.activity = act;
	}

	@Override
	public Map<String, String> getParams()
	{
		// The device id is sent as both username and password, so the account depends only on what
		// getDeviceId returns; clientId is fixed at "1".
		Map<String, String> params = new HashMap<>();
		params.put("username", MainActivity.getDeviceId(this.activity));
		params.put("password", MainActivity.getDeviceId(this.activity));
		params.put("clientId", "1");
		return params;
	}
}
