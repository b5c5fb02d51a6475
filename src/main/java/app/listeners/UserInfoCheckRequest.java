/*
 * Form request from the roulette screen that sends username, email and the caller-supplied key u.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class UserInfoCheckRequest extends StringRequest
{
	public final roleta rouletteScreen;
	/**
	 * Fixed at construction, while username and email are read from the screen each time getParams
	 * runs.
	 */
	public final String userKey;

	public UserInfoCheckRequest(roleta act, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String userKey)
	{
		super(method, url, listener, errorListener);
		this.rouletteScreen = act;
		this.userKey = userKey;
	}

	@Override
	public Map<String, String> getParams()
	{
		Map<String, String> params = new HashMap<>();
		params.put("username", this.rouletteScreen.username);
		params.put("email", this.rouletteScreen.email);
		params.put("u", this.userKey);
		return params;
	}
}
