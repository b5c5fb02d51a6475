/*
 * String request used by LoadRouletteRunnable for the version check; it always sends the single
 * form parameter cliente=1, and the runnable passed to the constructor is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ClientRequest extends StringRequest
{
	public ClientRequest(LoadRouletteRunnable loadRouletteRunnable, int method, String url, Response.Listener listener, Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
	}

	@Override
	public Map<String, String> getParams()
	{
		Map<String, String> params = new HashMap<>();
		params.put("cliente", "1");
		return params;
	}
}
