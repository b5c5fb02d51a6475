/*
 * Builds the Volley redeem request for resgate. The six item and contact values are fixed when the
 * request is constructed. Username, email, idff and nickff are read from resgate's static getters
 * when Volley calls getParams.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.resgate;

import java.util.HashMap;
import java.util.Map;

public class RedeemRequest extends StringRequest {
    public final resgate activity;
    public final String gift;
    public final String contact;
    public final String cellName;
    public final String cellMan;
    public final String points;
    public final String date;
    /**
     * The parameters map one to one onto the fields in order: iconame to gift, contato to contact,
     * nomecel to cellName, celman to cellMan, pontos to points and data to date.
     */
    public RedeemRequest(resgate f, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                         String iconame, String contato, String nomecel, String celman, String pontos, String data) {
        super(method, url, listener, errorListener);
        activity = f;
        gift = iconame;
        contact = contato;
        cellName = nomecel;
        cellMan = celman;
        points = pontos;
        date = data;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("username", resgate.getUsername(activity));
        postParams.put("email", resgate.getEmail(activity));
        postParams.put("gift", gift);
        postParams.put("contato", contact);
        postParams.put("nomecel", cellName);
        postParams.put("celman", cellMan);
        // Each request redeems a single unit, and this count is not taken from the caller.
        postParams.put("amount", "1");
        postParams.put("points", points);
        postParams.put("Current_Date", date);
        postParams.put("idff", resgate.getPlayerId(activity));
        postParams.put("nickff", resgate.getNickname(activity));
        return postParams;
    }
}
