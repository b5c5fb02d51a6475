package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

/**
 * Runs when a spin finishes. It restores the buttons, credits the prize and shows the result
 * dialog.
 */
public class RouletteWinRunnable implements Runnable {
    public final roleta roletaActivity;
    public final MediaPlayer player;

    public RouletteWinRunnable(roleta roletaActivity, MediaPlayer player) {
        this.roletaActivity = roletaActivity;
        this.player = player;
    }

    @Override
    public void run() {
        roletaActivity.spinningView.setVisibility(View.INVISIBLE);
        roletaActivity.spinButton.setVisibility(View.VISIBLE);

        // With sound off, isPlaying is never queried and the player is left as it is.
        if (roleta.isSoundEnabled(roletaActivity) && player.isPlaying()) {
            player.stop();
        }

        roleta.setSpinState(roletaActivity, 0);
        // Prize coins are stored as text. A non-numeric value throws NumberFormatException after
        // the spin state is reset but before the coins are credited.
        roleta.setCoins(roletaActivity, roleta.getCoins(roletaActivity) + Integer.valueOf(roleta.getPrizeCoins(roletaActivity)));
        roleta.updateCoins(roletaActivity);
        roleta.setSpinEnabled(roletaActivity, true);

        a.b.i.a.l.a_2 alert = new a.b.i.a.l.a_2(roletaActivity, R.style.MyAlertDialogStyle);
        alert.a_5.c = R.drawable.earnedd;
        alert.a_5.f = roletaActivity.getString(R.string.congrats);
        alert.a_5.h = roletaActivity.getString(R.string.yougot) + roleta.getPrizeCoins(roletaActivity) + " " + roletaActivity.getString(R.string.moedas);
        alert.b(roletaActivity.getString(R.string.spinagain), new InterstitialClickListener(this));
        alert.a(roletaActivity.getString(R.string.cancelar), new CancelClickListener(this));
        alert.b();

        roleta.setLastResult(roletaActivity, "");
    }
}
