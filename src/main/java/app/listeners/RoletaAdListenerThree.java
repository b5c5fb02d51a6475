/*
 * Passes a successfully loaded AppLovin ad to the owner's roleta via setInterstitialAd. On a
 * failed load the error code is dropped and roleta isn't touched.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class RoletaAdListenerThree implements AppLovinAdLoadListener {
    public final MainMenuItemSelectedListener owner;
    public RoletaAdListenerThree(MainMenuItemSelectedListener f) { owner = f; }
    @Override
    public void adReceived(AppLovinAd ad) { roleta.setInterstitialAd(owner.roleta, ad); }
    @Override
    public void failedToReceiveAd(final int errorCode) {}
}
