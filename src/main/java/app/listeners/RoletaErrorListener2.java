/*
 * Error listener for roleta requests that drops every Volley error without a message; the activity
 * argument is not kept.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.roleta;

public class RoletaErrorListener2 implements Response.ErrorListener {
    public RoletaErrorListener2(roleta activity){

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
