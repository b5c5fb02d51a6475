package app.listeners;

import com.galrelix.roletapremiada.perfil;

import java.util.HashMap;
import java.util.Map;

public class ProfileParamsRequest extends c.a.b.a.k {
    public final perfil activity;
    public ProfileParamsRequest(perfil f, int method, String url, c.a.b.s.b_2 listener, c.a.b.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        activity = f;
    }

    /**
     * Username, email and nickname are read when this runs, so a nickname edited after
     * construction is sent.
     */
    @Override
    public Map<String, String> i() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", perfil.getUsername(activity));
        postParams.put("email", perfil.getEmail(activity));
        postParams.put("apelido", perfil.getNickname(activity));
        return postParams;
    }
}
