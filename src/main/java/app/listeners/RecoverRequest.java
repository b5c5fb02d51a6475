package app.listeners;

import com.galrelix.roletapremiada.recuperar2;

import java.util.HashMap;
import java.util.Map;

public class RecoverRequest extends c.a.b.a.k {
    public final recuperar2 activity;

    public RecoverRequest(recuperar2 uLCompareActivity, int nullPost, String url, c.a.b.s.b_2 stringRequest, c.a.b.s.a_2 errorListener) {
        super(nullPost, url, stringRequest, errorListener);
        this.activity = uLCompareActivity;
    }

    @Override
    public Map<String, String> i() {
        Map<String, String> params = new HashMap();
        params.put("username", activity.username);
        params.put("email", activity.email);
        params.put("referencia", activity.inviteIdField.getText().toString());
        return params;
    }
}
