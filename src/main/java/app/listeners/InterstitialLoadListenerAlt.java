/*
 * AppLovin load callback for the second load that InterstitialClickListener may start. It stores a
 * received ad on the roleta activity through setInterstitialAd, exactly like
 * InterstitialLoadListener, and ignores failures.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class InterstitialLoadListenerAlt implements AppLovinAdLoadListener {
    public final InterstitialClickListener parent;

    public InterstitialLoadListenerAlt(InterstitialClickListener interstitialClickListener) {
        this.parent = interstitialClickListener;
    }

    @Override
    public void adReceived(final AppLovinAd appLovinAd) {
        roleta activity = parent.owner.roletaActivity;
        roleta.setInterstitialAd(activity, appLovinAd);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
    }
}
