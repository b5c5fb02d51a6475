/*
 * Volley error listener for roleta requests that drops every error, so a failed request shows
 * nothing and changes no state.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.galrelix.roletapremiada.roleta;

public class RoletaErrorIgnoreCallback implements Response.ErrorListener {
    public RoletaErrorIgnoreCallback(roleta roleta) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
