/*
 * Receives the result of an AppLovin interstitial load and hands a loaded ad to
 * roleta.setInterstitialAd for the activity reached through the click listener's holder; a failed
 * load is ignored.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class AdReceivedListener implements AppLovinAdLoadListener {
    public final AdWatchClickListener clickListener;

    public AdReceivedListener(AdWatchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        roleta.setInterstitialAd(clickListener.holder.activity, ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {

    }
}
