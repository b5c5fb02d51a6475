/*
 * Volley string request whose body parameters are the roleta activity's username and email. They
 * are read when getParams runs, not when the request is built. Method, URL and both callbacks pass
 * straight to StringRequest.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends StringRequest {
    public final roleta activity;

    public UserInfoRequest(roleta roleta, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = roleta;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so later changes to username or email are picked up if
        // Volley asks again.
        Map<String, String> values = new HashMap<>();
        values.put("username",activity.username);
        values.put("email",activity.email);

        return values;
    }
}
