/*
 * Volley error handler for recuperar2. On any failure it re-enables the screen through
 * recuperar2.setEnabled, without showing or logging the error.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.recuperar2;

public class RecoverErrorListener implements Response.ErrorListener {
    public final recuperar2 activity;

    public RecoverErrorListener(recuperar2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        recuperar2.setEnabled(activity, Boolean.valueOf(true));
    }
}
