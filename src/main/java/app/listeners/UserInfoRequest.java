package app.listeners;

import com.galrelix.roletapremiada.roleta;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest extends c.a.b.a.k {
    public final roleta activity;

    public UserInfoRequest(roleta roleta, int method, String url, c.a.b.s.b_2 listener, c.a.b.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.activity = roleta;
    }

    /**
     * Username and email are read from the activity each time this map is built, not when the
     * request is created.
     */
    @Override
    public Map<String, String> i() {
        Map<String, String> values = new HashMap<>();
        values.put("username",activity.username);
        values.put("email",activity.email);

        return values;
    }
}
