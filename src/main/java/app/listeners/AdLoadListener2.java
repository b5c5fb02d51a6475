/*
 * Receives ad load results for the roulette screen. A received ad is stored on the activity as its
 * interstitial ad. A failure is ignored, so the previously stored ad stays unchanged.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class AdLoadListener2 implements AppLovinAdLoadListener {
    public final SpinMissRunnable host;

    public AdLoadListener2(SpinMissRunnable host) {
        this.host = host;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        roleta.setInterstitialAd(host.roletaActivity, appLovinAd);
    }

    @Override
    public void failedToReceiveAd(int i) {
    }
}
