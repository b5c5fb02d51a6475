package app.listeners;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends c.a.b.q {
    public c.a.b.s.b_2<JSONObject> listener;
    public Map<String, String> headers;

    public JsonObjectRequest(int method, String url, Map<String, String> params, c.a.b.s.b_2<JSONObject> listener, c.a.b.s.a_2 errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.headers = params;
    }

    @Override
    public void a(Object response) {
        this.listener.a((JSONObject) response);
    }

    @Override
    public Map<String, String> i() throws c.a.b.a_2 {
        return this.headers;
    }

    @Override
    public c.a.b.s<JSONObject> a(c.a.b.l response) {
        try {
            return new c.a.b.s<>(new JSONObject(new String(response.a, a.b.b.a.a.a_2.a(response.b, "ISO-8859-1"))), a.b.b.a.a.a_2.a(response));
        } catch (UnsupportedEncodingException e) {
            return new c.a.b.s<>(new c.a.b.n(e));
        } catch (JSONException je) {
            return new c.a.b.s<>(new c.a.b.n(je));
        }
    }
}
