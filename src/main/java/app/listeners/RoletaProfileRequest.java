/*
 * Builds a Volley string request for roleta whose form body holds username and email. Both are
 * read from roleta's public fields at the moment Volley calls getParams, rather than when the
 * request is built.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class RoletaProfileRequest extends StringRequest {
    public final roleta activity;
    public RoletaProfileRequest(roleta f, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        activity = f;
    }

    @Override public Map<String, String> getParams() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", activity.username);
        postParams.put("email", activity.email);
        return postParams;
    }
}
