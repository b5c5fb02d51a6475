/*
 * Works entirely through roleta's static accessors and public views: it restores the spin
 * controls, stops the sound, credits the spin result, builds the prize dialog with a video button
 * wired to ShowAdClickListener, then requests an interstitial with AdLoadListener2 as callback.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

/**
 * Ends a 1x spin: adds the prize, shows it and offers the rewarded video; an interstitial is
 * loaded for later.
 */
public class SpinMissRunnable implements Runnable {
    public final roleta roletaActivity;
    public final MediaPlayer player;

    public SpinMissRunnable(roleta roletaActivity, MediaPlayer player) {
        this.roletaActivity = roletaActivity;
        this.player = player;
    }

    @Override
    public void run() {
        roletaActivity.loadingView.setVisibility(View.INVISIBLE);
        roletaActivity.spinButton.setVisibility(View.VISIBLE);
        // The player is null when the sound was off at spin time.
        if (roleta.isSoundEnabled(roletaActivity) && player != null && player.isPlaying()) {
            player.stop();
        }
        roleta.setPendingRequests(roletaActivity, 0);
        // The result is a string parsed with Integer.valueOf: with 100 coins and a result of "25"
        // the total becomes 125, while an empty or non-numeric result throws
        // NumberFormatException.
        roleta.setCoins(roletaActivity, roleta.getCoins(roletaActivity) + Integer.valueOf(roleta.getSpinResult(roletaActivity)));
        roleta.runUpdateCounters(roletaActivity);
        roleta.setSpinPending(roletaActivity, true);
        AlertDialog.Builder builder = new AlertDialog.Builder(roletaActivity, R.style.MyAlertDialogStyle);
        builder.setIcon(R.drawable.earnedd);
        builder.setTitle(roletaActivity.getString(R.string.congrats));
        builder.setMessage(roletaActivity.getString(R.string.yougot) + roleta.getSpinResult(roletaActivity) + " " + roletaActivity.getString(R.string.moedas));
        builder.setPositiveButton(roletaActivity.getString(R.string.assitirr), new ShowAdClickListener(this));
        // A null listener lets the cancel button simply dismiss the dialog.
        builder.setNegativeButton(roletaActivity.getString(R.string.cancelar), null);
        builder.show();
        // The result is cleared only after the message has used it, so it must hold a number again
        // before the next run.
        roleta.setSpinResult(roletaActivity, "");
        AppLovinSdk.getInstance(roletaActivity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AdLoadListener2(this));
    }
}
