/*
 * IronSource rewarded-video listener with empty callbacks; the offers argument is discarded.
 * Availability changes, rewards, show failures, opens, closes and clicks all pass without effect,
 * so nothing here grants a reward or updates the offers screen.
 */
package app.listeners;

import com.galrelix.roletapremiada.offers;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class NoOpRewardListener implements RewardedVideoListener {
    public NoOpRewardListener(offers offers) {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {
    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError error) {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {
    }
}
