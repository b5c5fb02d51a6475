/*
 * Tracks a rewarded ad's display for the roulette screen, reached through the host chain. Showing
 * the ad clears the session-ready flag. Hiding it schedules an ad refresh if that flag is still
 * clear, then preloads the next ad.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.galrelix.roletapremiada.roleta;

public class AdDisplayListener implements AppLovinAdDisplayListener {
    public final ShowAdClickListener host;

    public AdDisplayListener(ShowAdClickListener host) {
        this.host = host;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        roleta.setSessionReady(host.host.roletaActivity, false);
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        // The flag was set false in adDisplayed, so a refresh is skipped only if something set it
        // true while the ad was on screen.
        if (!roleta.getSessionReady(host.host.roletaActivity)) {
            roleta.runScheduleAdRefresh(host.host.roletaActivity);
        }

        // Load the next ad right away
        roleta.getRewardedAd(host.host.roletaActivity).preload(null);
    }
}
