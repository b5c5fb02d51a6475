package app.listeners;

import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class RoletaProfileRequest extends c.a.b.a.k {
    public final roleta activity;
    public RoletaProfileRequest(roleta f, int method, String url, c.a.b.s.b_2 listener, c.a.b.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        activity = f;
    }

    /**
     * Username and email are read from the activity each time this runs, not when the request is
     * built.
     */
    @Override public Map<String, String> i() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", activity.username);
        postParams.put("email", activity.email);
        return postParams;
    }
}
