package app.listeners;

import android.view.View;

import com.android.volley.Response;
import com.galrelix.roletapremiada.convite;

/**
 * "1" means a friend's code was already claimed, so the claim views are hidden for good. Other
 * replies change nothing.
 */
public class CheckReferralResponseListener implements Response.Listener<String> {
    public final convite activity;

    public CheckReferralResponseListener(convite activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if (response.equals("1")) {
            activity.prefs.setGuest(false);
            activity.receiveButton.setVisibility(View.INVISIBLE);
            activity.inviteIdField.setVisibility(View.INVISIBLE);
        }
    }
}
