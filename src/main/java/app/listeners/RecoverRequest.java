package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.recuperar2;

import java.util.HashMap;
import java.util.Map;

public class RecoverRequest extends StringRequest {
    public final recuperar2 activity;

    public RecoverRequest(recuperar2 uLCompareActivity, int nullPost, String url, Response.Listener stringRequest, Response.ErrorListener errorListener) {
        super(nullPost, url, stringRequest, errorListener);
        this.activity = uLCompareActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("username", activity.username);
        params.put("email", activity.email);
        params.put("referencia", activity.inviteIdField.getText().toString());
        return params;
    }
}
