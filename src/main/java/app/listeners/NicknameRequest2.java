package app.listeners;

import com.galrelix.roletapremiada.rank;

import java.util.HashMap;
import java.util.Map;

public class NicknameRequest2 extends c.a.b.a.k {
    public final String nickname;

    public NicknameRequest2(rank rankActivity, int method, String url, c.a.b.s.b_2 responseListener, c.a.b.s.a_2 errorListener,String nickname){
        super(method, url, responseListener, errorListener);
        this.nickname = nickname;
    }

    /**
     * Sends only the nickname under "apelido". The rank activity argument is not kept.
     */
    @Override
    public Map<String, String> i() {
        Map<String,String> params = new HashMap<>();
        params.put("apelido", nickname);
        return params;
    }
}
