package app.listeners;

import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class RoletaProfileRequestAlt extends c.a.b.a.k {
    public final roleta activity;
    public RoletaProfileRequestAlt(roleta f, int method, String url, c.a.b.s.b_2 listener, c.a.b.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        activity = f;
    }

    /**
     * Builds the same two fields as RoletaProfileRequest, read from the activity at call time.
     */
    @Override public Map<String, String> i() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", activity.username);
        postParams.put("email", activity.email);
        return postParams;
    }
}
