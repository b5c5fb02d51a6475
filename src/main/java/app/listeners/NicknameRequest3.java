package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.vencedores;

import java.util.HashMap;
import java.util.Map;

public class NicknameRequest3 extends StringRequest {
    public final String newNickname;

    public NicknameRequest3(vencedores activity, int nullPost, String url, Response.Listener stringRequest, Response.ErrorListener errorListener, String newNickname) {
        super(nullPost, url, stringRequest, errorListener);
        this.newNickname = newNickname;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap();
        params.put("apelido", newNickname);
        return params;
    }
}
