/*
 * Builds a Volley string request for perfil whose form body carries the username, email and
 * apelido fields. The values are read through perfil's static getters each time Volley calls
 * getParams, so they reflect perfil's state at that call and not at construction.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.perfil;

import java.util.HashMap;
import java.util.Map;

public class ProfileParamsRequest extends StringRequest {
    public final perfil activity;
    public ProfileParamsRequest(perfil f, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = f;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", perfil.getUsername(activity));
        postParams.put("email", perfil.getEmail(activity));
        postParams.put("apelido", perfil.getNickname(activity));
        return postParams;
    }
}
