package app.listeners;

import com.galrelix.roletapremiada.evento;

import java.util.HashMap;
import java.util.Map;

public class NicknameRequest extends c.a.b.a.k {
    public final String nickname;

    public NicknameRequest(evento event, int method, String url, c.a.b.s.b_2 listener, c.a.b.s.a_2 errorListener, String nickname) {
        super(method, url, listener, errorListener);
        this.nickname = nickname;
    }

    /**
     * The parameters hold only "apelido", from the constructor. The event argument is not kept.
     */
    @Override
    public Map<String, String> i() {
        Map<String, String> params = new HashMap<>();
        params.put("apelido", nickname);
        return params;
    }
}
