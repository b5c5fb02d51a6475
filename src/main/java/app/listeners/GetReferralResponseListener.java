package app.listeners;

import com.android.volley.Response;
import com.galrelix.roletapremiada.convite;

/**
 * The reply is the user's own code: it is stored, shown, and not asked for again.
 */
public class GetReferralResponseListener implements Response.Listener<String> {
    public final convite activity;

    public GetReferralResponseListener(convite activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String code) {
        activity.prefs.editor.putString("referencia", code);
        activity.prefs.editor.putBoolean("checking", false);
        activity.prefs.editor.commit();
        activity.referralCode = code;
        activity.myCodeView.setText(code);
    }
}
