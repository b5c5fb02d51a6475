/*
 * Closes the vencedores screen whenever its winners request fails, without showing any error
 * message.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.vencedores;

public class WinnersErrorListener implements Response.ErrorListener {
    public final vencedores winnersActivity;

    public WinnersErrorListener(vencedores winnersActivity) {
        this.winnersActivity = winnersActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        winnersActivity.finish();
    }
}
