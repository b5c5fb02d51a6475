/*
 * AppLovin load callback created by RoletaSpinClickListener. A received ad is passed to
 * roleta.setInterstitialAd for the activity reached through holder.holder; a failed load does
 * nothing.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class RoletaAdLoadListener implements AppLovinAdLoadListener {
    public final RoletaSpinClickListener holder;

    public RoletaAdLoadListener(RoletaSpinClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        roleta.setInterstitialAd(holder.holder.activity, ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
    }
}
