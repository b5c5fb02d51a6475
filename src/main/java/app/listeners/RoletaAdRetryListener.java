/*
 * Same handling as RoletaAdLoadListener. It is used for the second AppLovin request
 * RoletaSpinClickListener makes when the ad is still not ready after the first branch.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class RoletaAdRetryListener implements AppLovinAdLoadListener {
    public final RoletaSpinClickListener holder;

    public RoletaAdRetryListener(RoletaSpinClickListener holder) {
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
