/*
 * Stores each AppLovin ad it receives as roleta's interstitial through the owner's reference.
 * failedToReceiveAd ignores its error code, so nothing is set on a failed load.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class RoletaAdListenerTwo implements AppLovinAdLoadListener {
    public final MainMenuItemSelectedListener owner;
    public RoletaAdListenerTwo(MainMenuItemSelectedListener f) { owner = f; }
    @Override
    public void adReceived(AppLovinAd ad) { roleta.setInterstitialAd(owner.roleta, ad); }
    @Override
    public void failedToReceiveAd(final int errorCode) {}
}
