/*
 * Volley error handler for a referral request on the invite screen: it shows a long toast with the
 * generic error string and leaves every view and stored value as it was.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;

public class GetReferralErrorListener implements Response.ErrorListener {
    public final convite activity;

    public GetReferralErrorListener(convite activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.aconteceuerror, Toast.LENGTH_LONG).show();
    }
}
