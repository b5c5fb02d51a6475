package app.listeners;

import com.galrelix.roletapremiada.recuperar2;

import java.util.HashMap;
import java.util.Map;

public class RecoverRequest2 extends c.a.b.a.k {
    public final recuperar2 recoverActivity;

    public RecoverRequest2(recuperar2 recoverActivity, int method, String url, c.a.b.s.b_2 responseListener, c.a.b.s.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.recoverActivity = recoverActivity;
    }

    /**
     * Same three fields as the invite request. "referencia" is sent exactly as typed.
     */
    @Override
    public Map<String, String> i() {
        Map<String, String> map = new HashMap<>();
        map.put("username", recoverActivity.username);
        map.put("email", recoverActivity.email);
        map.put("referencia", recoverActivity.cdconvite.getText().toString());
        return map;
    }
}
