/*
 * Volley error handler for the convite screen. On any request failure it sets the claim-reward
 * flag back to true, so claiming is enabled again, and shows the aconteceuerror message as a long
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;

public class InviteErrorListener implements com.android.volley.Response.ErrorListener {
    public final convite activity;

    public InviteErrorListener(convite activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        convite.setCanClaimReward(activity, Boolean.valueOf(true));
        Toast.makeText(activity, R.string.aconteceuerror, Toast.LENGTH_LONG).show();
    }
}
