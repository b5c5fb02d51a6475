/*
 * Dialog button handler on the roulette screen. It shows the preloaded rewarded ad, tagged with
 * the user's username, and passes an AdDisplayListener to follow its display. If no ad is ready,
 * the click does nothing.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.roleta;

public class ShowAdClickListener implements DialogInterface.OnClickListener {
    public final SpinMissRunnable host;

    public ShowAdClickListener(SpinMissRunnable host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Check if ad has been preloaded
        if (roleta.getRewardedAd(host.roletaActivity).isAdReadyToDisplay()) {
            // Set current user identifier
            roleta.getRewardedAd(host.roletaActivity).setUserIdentifier(host.roletaActivity.username);
            // The two nulls leave out reward and playback listeners, so only display and hide
            // events are observed.
            roleta.getRewardedAd(host.roletaActivity).show(host.roletaActivity, null, null, new AdDisplayListener(this));
        }
    }
}
