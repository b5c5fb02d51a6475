/*
 * On any Volley error from the recovery request, calls recuperar2.setEnabled with true on the
 * recovery screen, so the user can send the request again.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.recuperar2;

public class RecoverErrorListener2 implements Response.ErrorListener {
    public final recuperar2 recoverActivity;

    public RecoverErrorListener2(recuperar2 recoverActivity) {
        this.recoverActivity = recoverActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        recuperar2.setEnabled(recoverActivity, true);
    }
}
