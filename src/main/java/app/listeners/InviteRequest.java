/*
 * Volley string request for the invite screen. Its form parameters are the screen's stored
 * username and email, plus the code typed in its invite field.
 */
package app.listeners;

import com.galrelix.roletapremiada.convite;

import java.util.HashMap;
import java.util.Map;

public class InviteRequest extends com.android.volley.toolbox.StringRequest {
    public final convite inviteActivity;

    public InviteRequest(convite inviteActivity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.inviteActivity = inviteActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("username", inviteActivity.username);
        map.put("email", inviteActivity.email);
        map.put("referencia", inviteActivity.inviteIdField.getText().toString());
        return map;
    }
}
