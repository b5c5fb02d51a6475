/*
 * Volley error listener for roleta requests that discards its constructor argument and every
 * error, so a failed request is silently ignored by this callback.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.roleta;

public class NoOpErrorCallback implements Response.ErrorListener {
    public NoOpErrorCallback(roleta roleta) {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
