/*
 * Receives the AppLovin interstitial preloaded after a click found no AppLovin ad ready, and
 * stores it on the roleta activity for the next display. Load failures are ignored.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class SecondaryAdLoadListener implements AppLovinAdLoadListener {
    public final InterstitialDialogClickListener owner;

    public SecondaryAdLoadListener(InterstitialDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void adReceived(AppLovinAd ad) {
        roleta.setInterstitialAd(owner.owner.activity, ad);
    }

    @Override
    public void failedToReceiveAd(int errorCode) {

    }
}
