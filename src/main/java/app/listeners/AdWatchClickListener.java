/*
 * Handles a dialog button that lets a player with more than 49 spins go on through an ad. It shows
 * an AppLovin interstitial when the SDK dialog reports ready and roleta's ready flag is set.
 * Otherwise it tries IronSource, then AppLovin alone, and queues loads for whatever is not ready.
 * It then shows the loading view, hides the spin button and submits a score with a flag. With 49
 * or fewer spins it only shows the no-tickets dialog.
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

public class AdWatchClickListener implements DialogInterface.OnClickListener {
    public final SpinButtonClickListener holder;

    public AdWatchClickListener(SpinButtonClickListener listener) {
        this.holder = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (roleta.getSpins(holder.activity) > 49) {
            // A new interstitial dialog is created on each click, bound to the SDK instance for
            // the activity.
            AppLovinInterstitialAdDialog dialog1 = AppLovinInterstitialAd.create(AppLovinSdk.getInstance( holder.activity ), holder.activity);
            // The flag stays "1" on every path except the one where no ad could be shown and an
            // AppLovin load had to be requested.
            String adFlag = "1";
            if (dialog1.isAdReadyToDisplay() && roleta.getAdsReady(holder.activity)) {
                // The ready flag is cleared before showing, so the next click skips this branch
                // until the IronSource branch below sets the flag again.
                roleta.setAdsReady(holder.activity,false);
                dialog1.showAndRender(roleta.getInterstitialAd(holder.activity));
            } else {
                if(IronSource.isInterstitialReady()){
                    IronSource.showInterstitial();
                    roleta.setAdsReady(holder.activity,true);
                    }
                else{
                    if(dialog1.isAdReadyToDisplay()){
                        dialog1.showAndRender(roleta.getInterstitialAd(holder.activity));
                    }else{
                        AppLovinSdk.getInstance( holder.activity ).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AdReceivedListener(this));
                        adFlag = "0";
                    }
                    IronSource.loadInterstitial();
                }
                // This runs after either fallback, so an AppLovin load is still queued when
                // IronSource showed but AppLovin had nothing ready; in the no-ad case it is a
                // second request with a different listener.
                if (!dialog1.isAdReadyToDisplay()) {
                    AppLovinSdk.getInstance(holder.activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new RewardAdLoadListener(this));
                }
            }
            // These UI changes and the score submission happen whether or not an ad was actually
            // shown.
            holder.activity.loadingView.setVisibility(View.VISIBLE);
            holder.activity.spinButton.setVisibility(View.INVISIBLE);
            roleta.runSubmitScore3(holder.activity, adFlag);
        } else {
            holder.activity.showNoTicketsDialog();
        }
    }
}
