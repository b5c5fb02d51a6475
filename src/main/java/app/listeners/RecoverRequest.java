/*
 * Volley string request that sends three form parameters built from recuperar2: username, email
 * and the text typed in its inviteIdField.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.recuperar2;

import java.util.HashMap;
import java.util.Map;

public class RecoverRequest extends StringRequest {
    public final recuperar2 activity;

    public RecoverRequest(recuperar2 activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("username", activity.username);
        params.put("email", activity.email);
        // The field text is read when Volley builds the request body, not when this request is
        // created.
        params.put("referencia", activity.inviteIdField.getText().toString());
        return params;
    }
}
