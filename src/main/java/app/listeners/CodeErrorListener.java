package app.listeners;

/**
 * Ignores every error, so a failed coins request changes nothing.
 */
public class CodeErrorListener implements com.android.volley.Response.ErrorListener {
    public CodeErrorListener(RoletaRequestTask task) {

    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
