/*
 * When Chartboost has no rewarded video cached for the "Game Over" location, sets the offers
 * username as the custom id and caches one; otherwise it does nothing.
 */
package app.listeners;

import com.chartboost.sdk.Chartboost;
import com.galrelix.roletapremiada.offers;

public class RewardedVideoCacheRunnable implements Runnable {
    public final offers offers;

    public RewardedVideoCacheRunnable(offers activity) {
        this.offers = activity;
    }

    @Override
    public void run() {
        if (!Chartboost.hasRewardedVideo("Game Over")) {
            Chartboost.setCustomId(offers.getUsername(offers));
            Chartboost.cacheRewardedVideo("Game Over");
        }
    }
}
