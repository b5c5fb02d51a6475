/*
 * Sends a chip redemption from the loja screen to the server, with the user's username, email and
 * the requested amount as form fields.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.loja;

import java.util.HashMap;
import java.util.Map;

public class PurchaseRequest extends StringRequest {
    public final loja lojaActivity;
    /**
     * The amount is fixed at construction and sent as decimal text, so 200 becomes the field value
     * "200".
     */
    public final int quantia;

    public PurchaseRequest(loja lojaActivity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener, int quantia){
        super(method, url, responseListener, errorListener);
        this.lojaActivity = lojaActivity;
        this.quantia = quantia;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> params = new HashMap<>();
        params.put("username", loja.getUsername(lojaActivity));
        params.put("email", loja.getEmail(lojaActivity));
        params.put("quantia", String.valueOf(quantia));
        return params;
    }
}
