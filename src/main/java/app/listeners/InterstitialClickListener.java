/*
 * Handles a dialog button that, when the player has more than nine spins, tries to show an
 * interstitial from AppLovin or IronSource. It then shows the loading view, hides the spin button
 * and submits the score with a flag saying whether an ad was shown. A shared adsReady flag, read
 * and written through roleta, makes the two networks take turns: an AppLovin show clears it and an
 * IronSource show sets it. With nine or fewer spins it shows the no-tickets dialog instead.
 */
package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.galrelix.roletapremiada.roleta;
import com.ironsource.mediationsdk.IronSource;

public class InterstitialClickListener implements DialogInterface.OnClickListener {
    public final RouletteWinRunnable owner;

    public InterstitialClickListener(RouletteWinRunnable rouletteWinRunnable) {
        this.owner = rouletteWinRunnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getSpins must exceed 9: 10 spins passes, while 9 goes to the no-tickets dialog.
        if (roleta.getSpins(owner.roletaActivity) > 9) {
            AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(owner.roletaActivity), owner.roletaActivity);
            // Stays "1" unless no network had an ad ready, and is sent with the score at the end.
            String adShowed = "1";
            // AppLovin and the other interstitial network take turns; the flag marks AppLovin's turn
            if (interstitialAdDialog.isAdReadyToDisplay() && roleta.getAdsReady(owner.roletaActivity)) {
                roleta.setAdsReady(owner.roletaActivity, false);
                interstitialAdDialog.showAndRender(roleta.getInterstitialAd(owner.roletaActivity));
            } else {
                // Reached when AppLovin has no ad or it is IronSource's turn, so IronSource is
                // tried first here.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    // Hands the next turn back to AppLovin.
                    roleta.setAdsReady(owner.roletaActivity, true);
                } else {
                    // Falls back to AppLovin even out of turn, leaving the flag unchanged.
                    if (interstitialAdDialog.isAdReadyToDisplay()) {
                        interstitialAdDialog.showAndRender(roleta.getInterstitialAd(owner.roletaActivity));
                    } else {
                        // Nothing could be shown, so an AppLovin ad is requested;
                        // InterstitialLoadListener stores it through setInterstitialAd for a later
                        // click.
                        AppLovinSdk.getInstance(owner.roletaActivity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new InterstitialLoadListener(this));
                        adShowed = "0";
                    }
                    // Runs in both fallback branches so IronSource has an ad queued for its next
                    // turn.
                    IronSource.loadInterstitial();
                }
                // When AppLovin is still not ready, another AppLovin load is requested, and
                // InterstitialLoadListenerAlt stores its result the same way.
                if (!interstitialAdDialog.isAdReadyToDisplay()) {
                    AppLovinSdk.getInstance(owner.roletaActivity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new InterstitialLoadListenerAlt(this));
                }
            }
            // Runs on every path that passed the spin check, before runSubmitScore receives the ad
            // flag.
            owner.roletaActivity.loadingView.setVisibility(View.VISIBLE);
            owner.roletaActivity.spinButton.setVisibility(View.INVISIBLE);
            roleta.runSubmitScore(owner.roletaActivity, adShowed);
        } else {
            owner.roletaActivity.showNoTicketsDialog();
        }
    }
}
