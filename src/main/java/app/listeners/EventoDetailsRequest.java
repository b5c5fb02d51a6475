/*
 * Volley string request for the event screen whose form parameters carry one nickname; Volley
 * reads getParams when it builds a POST or PUT body.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.evento;

import java.util.HashMap;
import java.util.Map;

public class EventoDetailsRequest extends StringRequest {
    public final String nickname;

    public EventoDetailsRequest(evento event, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, String nickname) {
        super(method, url, listener, errorListener);
        this.nickname = nickname;
    }

    /**
     * The parameters hold only "apelido", from the constructor. The event argument is not kept.
     */
    @Override
    public Map<String, String> getParams() {
        // A new map is built on each call and holds the single key; the nickname is put in exactly
        // as given at construction.
        Map<String, String> params = new HashMap<>();
        params.put("apelido", nickname);
        return params;
    }
}
