/*
 * Handles the server's text reply to an invite-reward claim on the convite screen and branches on
 * its exact value. "1" adds 3000 coins, updates roleta's static points text and shows a dialog
 * whose OK restarts the screen. "0" shows a dialog whose OK also restarts it. Both turn claiming
 * off, while "self", "2" and "3" show the detectadoerror toast and leave claiming on. Any other
 * reply changes nothing.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;
import com.galrelix.roletapremiada.roleta;

public class InviteResponseListener implements com.android.volley.Response.Listener {
    public final convite activity;

    public InviteResponseListener(convite activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse (Object response) {
        String inviteStatus = (String) response;
        // Compares interned references, which matches equals for these literals; a null response
        // would throw here.
        if (inviteStatus.intern() == "1".intern()) {
            convite.getPrefs(activity).setGuest(false);
            // Example: a balance of 500 coins becomes 3500.
            convite.setCoins(activity, convite.getCoins(activity) + 3000);
            // Mirrors the new total into roleta's static pointsText.
            roleta.pointsText = String.valueOf(convite.getCoins(activity));
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setTitle(activity.getString(R.string.congrats));
            dialog.setMessage(activity.getString(R.string.vcrecebeu3000));
            dialog.setCanceledOnTouchOutside(false);
            // RestartClickListener finishes this activity and starts it again from its own intent.
            dialog.setButton("OK", new RestartClickListener(this));
            dialog.show();
            convite.setCanClaimReward(activity, Boolean.valueOf(false));
        } else if (inviteStatus.intern() == "0".intern()) {
            convite.getPrefs(activity).setGuest(false);
            AlertDialog dialog = new AlertDialog.Builder(activity).create();
            dialog.setTitle("Você já coletou!");
            dialog.setMessage("Você pode coletar apenas uma vez!");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setButton("OK", new ReloadClickListener(this));
            dialog.show();
            convite.setCanClaimReward(activity, Boolean.valueOf(false));
        } else if (inviteStatus.intern() == "self") {
            // Only this branch among the three error replies clears the guest flag, as "1" and "0"
            // do.
            convite.getPrefs(activity).setGuest(false);
            Toast.makeText(activity, R.string.detectadoerror, Toast.LENGTH_SHORT).show();
            convite.setCanClaimReward(activity, Boolean.valueOf(true));
        } else if (inviteStatus.intern() == "2".intern()) {
            Toast.makeText(activity, R.string.detectadoerror, Toast.LENGTH_SHORT).show();
            convite.setCanClaimReward(activity, Boolean.valueOf(true));
        } else if (inviteStatus.intern() == "3".intern()) {
            Toast.makeText(activity, R.string.detectadoerror, Toast.LENGTH_LONG).show();
            convite.setCanClaimReward(activity, Boolean.valueOf(true));
        }
    }
}
