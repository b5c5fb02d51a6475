package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

/**
 * Hands a loaded ad to roleta. A failed load is ignored and setInterstitialAd is not called.
 */
public class RoletaAdListenerOne implements AppLovinAdLoadListener {
    public final MainMenuItemSelectedListener owner;
    public RoletaAdListenerOne(MainMenuItemSelectedListener f) { owner = f; }
    @Override
    public void adReceived(AppLovinAd ad) { roleta.setInterstitialAd(owner.roleta, ad); }
    @Override
    public void failedToReceiveAd(final int errorCode) {}
}
