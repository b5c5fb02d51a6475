package app.listeners;

import com.galrelix.roletapremiada.vencedores;

import java.util.HashMap;
import java.util.Map;

public class NicknameRequest3 extends c.a.b.a.k {
    public final String newNickname;

    public NicknameRequest3(vencedores activity, int nullPost, String url, c.a.b.s.b_2 stringRequest, c.a.b.s.a_2 errorListener, String newNickname) {
        super(nullPost, url, stringRequest, errorListener);
        this.newNickname = newNickname;
    }

    @Override
    public Map<String, String> i() {
        Map<String, String> params = new HashMap();
        params.put("apelido", newNickname);
        return params;
    }
}
