package app.listeners;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.galrelix.roletapremiada.convite;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the user's name and email from the invite screen: for the own referral code, or to check
 * whether a friend's code has been claimed.
 */
public class GetReferralRequest extends StringRequest {
    public final convite inviteActivity;

    public GetReferralRequest(convite inviteActivity, int method, String url, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(method, url, responseListener, errorListener);
        this.inviteActivity = inviteActivity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("username", inviteActivity.username);
        map.put("email", inviteActivity.email);
        return map;
    }
}
