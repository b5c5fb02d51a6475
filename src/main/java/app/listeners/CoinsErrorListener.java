/*
 * Handles a failed coin-refresh request by doing nothing, and the task argument is not kept.
 */
package app.listeners;

public class CoinsErrorListener implements com.android.volley.Response.ErrorListener {
    public CoinsErrorListener(RoletaRequestTask task) {

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
