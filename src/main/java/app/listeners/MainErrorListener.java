/*
 * Accepts Volley request errors for MainActivity and discards them, with no UI change or retry.
 */
package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

public class MainErrorListener implements com.android.volley.Response.ErrorListener {
    public MainErrorListener(MainActivity f) {}
    @Override public void onErrorResponse(com.android.volley.VolleyError e) {}
}
