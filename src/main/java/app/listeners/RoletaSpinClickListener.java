/*
 * Handles the spin dialog's confirm button. With more than 9 spins, it tries to show an
 * interstitial, swaps the spin button for the loading view, and submits the score with a flag
 * telling whether an ad was available; otherwise it opens the no-tickets dialog. Ads are tried in
 * order: the AppLovin ad held by roleta while its ads-ready flag is set, then IronSource, then
 * AppLovin regardless of the flag. New AppLovin ads are requested through RoletaAdLoadListener or
 * RoletaAdRetryListener when none is ready.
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

public class RoletaSpinClickListener implements DialogInterface.OnClickListener {
    public final SpinButtonClickListener holder;

    public RoletaSpinClickListener(SpinButtonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Spinning needs more than 9 spins. With 9 or fewer, showNoTicketsDialog is called
        // instead.
        if (roleta.getSpins(holder.activity) > 9) {
            AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(
                    AppLovinSdk.getInstance(holder.activity), holder.activity);

            // "0" when the interstitial still had to be loaded
            String adShown = "1";
            // The flag is cleared before showing, so the next spin tries IronSource first. Showing
            // an IronSource ad sets it again, so the two networks alternate when both have ads.
            if (interstitialAd.isAdReadyToDisplay() && roleta.getAdsReady(holder.activity)) {
                roleta.setAdsReady(holder.activity, false);
                interstitialAd.showAndRender(roleta.getInterstitialAd(holder.activity));
            } else {
                // When isInterstitialReady() holds, showInterstitial() runs and the allowed flag is set back to true.
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                    roleta.setAdsReady(holder.activity, true);
                } else {
                    // Reached when the flag was clear or AppLovin wasn't ready; an AppLovin ad
                    // shown here leaves the flag false.
                    if (interstitialAd.isAdReadyToDisplay()) {
                        interstitialAd.showAndRender(roleta.getInterstitialAd(holder.activity));
                    } else {
                        AppLovinSdk.getInstance(holder.activity).getAdService()
                                .loadNextAd(AppLovinAdSize.INTERSTITIAL, new RoletaAdLoadListener(this));
                        adShown = "0";
                    }
                    // IronSource loading starts whenever its ad wasn't ready, whichever AppLovin
                    // path ran.
                    IronSource.loadInterstitial();
                }
                // Checked again after every fallback path, including after an IronSource ad, so
                // one spin can register both AppLovin listeners.
                if (!interstitialAd.isAdReadyToDisplay()) {
                    AppLovinSdk.getInstance(holder.activity).getAdService()
                            .loadNextAd(AppLovinAdSize.INTERSTITIAL, new RoletaAdRetryListener(this));
                }
            }

            // Runs for every count above 9, including when no ad appeared.
            holder.activity.loadingView.setVisibility(View.VISIBLE);
            holder.activity.spinButton.setVisibility(View.INVISIBLE);
            // Example: the flag is set and AppLovin is ready, which sends "1"; no network is
            // ready, which sends "0".
            roleta.runSubmitScore(holder.activity, adShown);
        } else {
            holder.activity.showNoTicketsDialog();
        }
    }
}
