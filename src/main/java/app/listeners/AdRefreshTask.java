package app.listeners;

import com.galrelix.roletapremiada.roleta;

/**
 * Runs 45 s after a rewarded video closed without a reward: re-arms the session and preloads the
 * next video.
 */
public class AdRefreshTask implements Runnable {
    public final roleta activity;

    public AdRefreshTask(roleta activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        roleta.setSessionReady(activity, true);
        roleta.getRewardedAd(activity).preload(null);
    }
}
