package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class AdLoadListener2 implements AppLovinAdLoadListener {
    public final AdHost host;

    public AdLoadListener2(AdHost host) {
        this.host = host;
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        // Keeps the loaded ad on the roulette screen for a later show.
        roleta.setLoadedAd(host.roletaActivity, appLovinAd);
    }

    /**
     * Load failures are ignored, and any stored ad is left unchanged.
     */
    @Override
    public void failedToReceiveAd(int i) {
    }
}
