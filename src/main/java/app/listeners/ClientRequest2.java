/*
 * Builds a Volley string request whose form body always carries the single field cliente=1. The
 * activity argument is accepted but not stored, and both listeners pass straight to StringRequest.
 */
package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ClientRequest2 extends com.android.volley.toolbox.StringRequest {


    public ClientRequest2(MainActivity mainActivity, int method, String url, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener){
        super(method, url, responseListener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> params = new HashMap<>();
        params.put("cliente", "1");
        return params;
    }
}
