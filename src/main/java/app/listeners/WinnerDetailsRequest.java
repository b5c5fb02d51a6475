/*
 * Volley string request from the winners screen whose only form parameter is the nickname given at
 * construction, sent under "apelido"; the activity argument is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.vencedores;

import java.util.HashMap;
import java.util.Map;

public class WinnerDetailsRequest extends StringRequest {
    public final String newNickname;

    public WinnerDetailsRequest(vencedores activity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, String newNickname) {
        super(method, url, responseListener, errorListener);
        this.newNickname = newNickname;
    }

    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call, so repeated getParams calls return equal but separate
        // maps.
        Map<String, String> params = new HashMap();
        params.put("apelido", newNickname);
        return params;
    }
}
