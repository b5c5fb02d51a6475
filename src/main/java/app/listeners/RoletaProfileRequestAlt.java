/*
 * Sends username and email taken from roleta's public fields as a Volley form body. The fields are
 * read when getParams runs, so changes made to them before sending are picked up.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class RoletaProfileRequestAlt extends StringRequest {
    public final roleta activity;
    public RoletaProfileRequestAlt(roleta f, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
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
