/*
 * Runs when a roulette spin ends in a win. It swaps the loading view for the spin button, stops
 * the sound, clears the pending-request count and adds the spin result to the coins. It then
 * refreshes the counters and shows a congratulations dialog, whose spin-again and cancel buttons
 * go to InterstitialClickListener and CancelClickListener.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class RouletteWinRunnable implements Runnable {
    public final roleta roletaActivity;
    public final MediaPlayer player;

    public RouletteWinRunnable(roleta roletaActivity, MediaPlayer player) {
        this.roletaActivity = roletaActivity;
        this.player = player;
    }

    @Override
    public void run() {
        roletaActivity.loadingView.setVisibility(View.INVISIBLE);
        roletaActivity.spinButton.setVisibility(View.VISIBLE);

        if (roleta.isSoundEnabled(roletaActivity) && player.isPlaying()) {
            player.stop();
        }

        roleta.setPendingRequests(roletaActivity, 0);
        // The spin result is a numeric string: coins 1200 plus result "50" give 1250. It must be
        // set before this runs, because Integer.valueOf throws on the empty string it is reset to
        // below.
        roleta.setCoins(roletaActivity, roleta.getCoins(roletaActivity) + Integer.valueOf(roleta.getSpinResult(roletaActivity)));
        roleta.runUpdateCounters(roletaActivity);
        roleta.setSpinPending(roletaActivity, true);

        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(roletaActivity, R.style.MyAlertDialogStyle);
        alert.setIcon(R.drawable.earnedd);
        alert.setTitle(roletaActivity.getString(R.string.congrats));
        alert.setMessage(roletaActivity.getString(R.string.yougot) + roleta.getSpinResult(roletaActivity) + " " + roletaActivity.getString(R.string.moedas));
        alert.setPositiveButton(roletaActivity.getString(R.string.spinagain), new InterstitialClickListener(this));
        alert.setNegativeButton(roletaActivity.getString(R.string.cancelar), new CancelClickListener(this));
        alert.show();

        // The result is cleared only after the dialog message has been built from it, so the next
        // win needs a fresh result.
        roleta.setSpinResult(roletaActivity, "");
    }
}
