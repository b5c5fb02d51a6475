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
        activity.progressView.setVisibility(4);
        activity.spinButton.setVisibility(0);
        if (roleta.isSoundEnabled(activity) && player.isPlaying()) {
            player.stop();
        }
        roleta.setSpinState(activity, 0);
        roleta.setCoins(activity, (roleta.getCoins(activity) + Integer.valueOf(roleta.getPrize(activity)).intValue()));
        roleta.saveCoins(activity);
        roleta.setCanSpin(activity, true);
        a.b.i.a.l.a_2 builder = new a.b.i.a.l.a_2(activity, R.style.MyAlertDialogStyle);
        builder.a_5.c = R.drawable.earnedd;
        builder.a_5.f = activity.getString(R.string.congrats);
        builder.a_5.h = activity.getString(R.string.yougot)+ roleta.getPrize(activity) + " "+ activity.getString(R.string.moedas);
        builder.b(activity.getString(R.string.spinagain), new InterstitialDialogClickListener(this));
        builder.a(activity.getString(R.string.cancelar), new CancelSpinClickListener(this));
        builder.b();
        roleta.setPrize(activity, "");
    }
}
