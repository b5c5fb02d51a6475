/*
 * Applies a finished spin on the roleta activity. It restores the spin button, stops the player if
 * sound is on and it is playing, adds the stored spin result to the coins and updates counters. It
 * then shows a dialog offering another spin or cancel. The result string is read for the coins and
 * the message before being cleared at the end.
 */
package app.listeners;

import android.media.MediaPlayer;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinResultRunnable implements Runnable {
    public final MediaPlayer player;
    public final roleta activity;

    public SpinResultRunnable(roleta activity, MediaPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public void run() {
        // 4 and 0 are View.INVISIBLE and View.VISIBLE, undoing the swap that
        // InterstitialClickListener makes when a spin is submitted.
        activity.loadingView.setVisibility(4);
        activity.spinButton.setVisibility(0);
        if (roleta.isSoundEnabled(activity) && player.isPlaying()) {
            player.stop();
        }
        roleta.setPendingRequests(activity, 0);
        // The result must parse as an integer: "250" adds 250 coins.
        roleta.setCoins(activity, (roleta.getCoins(activity) + Integer.valueOf(roleta.getSpinResult(activity)).intValue()));
        roleta.runUpdateCounters(activity);
        roleta.setSpinPending(activity, true);
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        builder.setIcon(R.drawable.earnedd);
        builder.setTitle(activity.getString(R.string.congrats));
        builder.setMessage(activity.getString(R.string.yougot)+ roleta.getSpinResult(activity) + " "+ activity.getString(R.string.moedas));
        builder.setPositiveButton(activity.getString(R.string.spinagain), new InterstitialDialogClickListener(this));
        builder.setNegativeButton(activity.getString(R.string.cancelar), new CancelSpinClickListener(this));
        builder.show();
        // Cleared only after the dialog message has read it.
        roleta.setSpinResult(activity, "");
    }
}
