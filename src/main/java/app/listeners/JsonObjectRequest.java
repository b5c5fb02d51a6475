/*
 * Volley request that sends the given map as request parameters and turns the response body into a
 * JSONObject for the listener. Volley calls parseNetworkResponse on a worker thread, then
 * deliverResponse with the parsed object on the main thread. Decoding or JSON failures become a
 * ParseError that goes to the error listener.
 */
package app.listeners;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonObjectRequest extends com.android.volley.Request {
    public Response.Listener<JSONObject> listener;
    /**
     * Despite its name, this map is returned by getParams, so Volley sends it as request
     * parameters, not as HTTP headers.
     */
    public Map<String, String> headers;

    public JsonObjectRequest(int method, String url, Map<String, String> params, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.headers = params;
    }

    @Override
    public void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only succeeds with a JSONObject.
        this.listener.onResponse((JSONObject) response);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return this.headers;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset from Content-Type, or ISO-8859-1 when none is given, and
            // keeps Volley's cache metadata from the response headers.
            return Response.success(new JSONObject(new String(response.data, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"))), HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JSONException je) {
            return Response.error(new ParseError(je));
        }
    }
}
