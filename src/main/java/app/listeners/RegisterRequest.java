/*
 * Form request from the roulette screen that sends the user name, FCM token, e-mail and country
 * under the keys usuario, fcm, email and pais.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class RegisterRequest extends StringRequest
{
	public final roleta rouletteScreen;

	public RegisterRequest(roleta act, int method, String url, Response.Listener listener, Response.ErrorListener errorListener)
	{
		super(method, url, listener, errorListener);
		this.rouletteScreen = act;
	}

	@Override
	public Map<String, String> getParams()
	{
		Map<String, String> params = new HashMap<>();
		// Values are read when getParams is called, not at construction, so they reflect the
		// screen's fields and MainActivity.country when the body is built.
		params.put("usuario", this.rouletteScreen.username);
		params.put("fcm", roleta.getFcmToken(this.rouletteScreen));
		params.put("email", this.rouletteScreen.email);
		params.put("pais", MainActivity.country);
		return params;
	}
}
