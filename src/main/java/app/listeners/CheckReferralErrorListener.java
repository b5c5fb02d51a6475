package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.convite;

/**
 * A failed check is ignored; the claim views stay as they are.
 */
public class CheckReferralErrorListener implements Response.ErrorListener {
    public CheckReferralErrorListener(convite activity) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
