/*
 * Volley string request for the recovery screen. Its form parameters are the screen's username and
 * email fields, plus the text of its invite field sent as "referencia".
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.recuperar2;

import java.util.HashMap;
import java.util.Map;

public class RecoverRequest2 extends StringRequest {
    public final recuperar2 recoverActivity;

    public RecoverRequest2(recuperar2 recoverActivity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.recoverActivity = recoverActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("username", recoverActivity.username);
        map.put("email", recoverActivity.email);
        map.put("referencia", recoverActivity.inviteIdField.getText().toString());
        return map;
    }
}
