package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.offers;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks whether a Unity video may be watched now: the reply is a token or the minutes to wait.
 */
public class VideoRequest extends StringRequest {
    public final offers activity;

    public VideoRequest(offers activity, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", activity.username);
        postParams.put("email", activity.email);
        return postParams;
    }
}
