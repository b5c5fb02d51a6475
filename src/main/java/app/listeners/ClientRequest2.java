package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ClientRequest2 extends c.a.b.a.k {


    public ClientRequest2(MainActivity mainActivity, int method, String url, c.a.b.s.b_2 responseListener, c.a.b.s.a_2 errorListener){
        super(method, url, responseListener, errorListener);
    }

    /**
     * Sends only a fixed "cliente" value of "1". The activity argument is not kept.
     */
    @Override
    public Map<String, String> i() {
        Map<String,String> params = new HashMap<>();
        params.put("cliente", "1");
        return params;
    }
}
