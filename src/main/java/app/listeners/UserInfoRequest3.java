package app.listeners;

import java.util.HashMap;
import java.util.Map;

public class UserInfoRequest3 extends c.a.b.a.k {
    public final RoletaRequestTask task;

    public UserInfoRequest3(RoletaRequestTask task, int method, String url, c.a.b.s.b_2 responseListener, c.a.b.s.a_2 errorListener){
        super(method, url, responseListener, errorListener);
        this.task = task;
    }

    /**
     * Username and email are read from the roulette activity each time this map is built, not when
     * the request is created.
     */
    @Override
    public Map<String, String> i() {
        Map<String,String> params = new HashMap<>();
        params.put("username", task.roletaActivity.username);
        params.put("email", task.roletaActivity.email);
        return params;
    }
}
