package app.listeners;

import com.galrelix.roletapremiada.loja;

import java.util.HashMap;
import java.util.Map;

public class PurchaseRequest extends c.a.b.a.k {
    public final loja lojaActivity;
    public final int quantia;

    public PurchaseRequest(loja lojaActivity, int method, String url, c.a.b.s.b_2 responseListener, c.a.b.s.a_2 errorListener, int quantia){
        super(method, url, responseListener, errorListener);
        this.lojaActivity = lojaActivity;
        this.quantia = quantia;
    }

    /**
     * The amount is sent as decimal text. Username and email are read from the shop activity each
     * time the map is built.
     */
    @Override
    public Map<String, String> i() {
        Map<String,String> params = new HashMap<>();
        params.put("username", loja.getUsername(lojaActivity));
        params.put("email", loja.getEmail(lojaActivity));
        params.put("quantia", String.valueOf(quantia));
        return params;
    }
}
