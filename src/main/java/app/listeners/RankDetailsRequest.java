/*
 * Volley string request for the rank screen; the nickname passed at construction is its only form
 * parameter, read when Volley calls getParams while building a POST or PUT body.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.rank;

import java.util.HashMap;
import java.util.Map;

public class RankDetailsRequest extends StringRequest {
    /**
     * Fixed at construction, so each request instance carries exactly one nickname.
     */
    public final String nickname;

    public RankDetailsRequest(rank rankActivity, int method, String url, Response.Listener responseListener, Response.ErrorListener errorListener,String nickname){
        super(method, url, responseListener, errorListener);
        this.nickname = nickname;
    }

    /**
     * Sends only the nickname under "apelido". The rank activity argument is not kept.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String,String> params = new HashMap<>();
        params.put("apelido", nickname);
        return params;
    }
}
