package app.listeners;

import com.galrelix.roletapremiada.convite;

import java.util.HashMap;
import java.util.Map;

public class InviteRequest extends c.a.b.a.k {
    public final convite inviteActivity;

    public InviteRequest(convite inviteActivity, int method, String url, c.a.b.s.b_2 responseListener, c.a.b.s.a_2 errorListener) {
        super(method, url, responseListener, errorListener);
        this.inviteActivity = inviteActivity;
    }

    /**
     * Form fields for the invite request. "referencia" is the code field's raw text, without the
     * space and newline stripping.
     */
    @Override
    public Map<String, String> i() {
        Map<String, String> map = new HashMap<>();
        map.put("username", inviteActivity.username);
        map.put("email", inviteActivity.email);
        map.put("referencia", inviteActivity.cdconvite.getText().toString());
        return map;
    }
}
