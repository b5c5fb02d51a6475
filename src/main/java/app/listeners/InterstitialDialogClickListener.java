/*
 * Runs when the user confirms the spin-result dialog. With more than 49 spins it shows an
 * interstitial from AppLovin or IronSource, preloads the next one, shows the loading view and
 * submits the score with a flag that says whether an ad was shown. Otherwise it shows the
 * no-tickets dialog.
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

public class InterstitialDialogClickListener implements DialogInterface.OnClickListener {
    public final SpinResultRunnable owner;

    public InterstitialDialogClickListener(SpinResultRunnable player){
        this.owner = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The test is strict: 50 spins passes, while 49 goes to the no-tickets dialog.
        if (roleta.getSpins(owner.activity) > 49) {
            final AppLovinInterstitialAdDialog d = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(owner.activity), owner.activity);
            String flag;

            // The adsReady flag alternates between networks. When AppLovin has an ad and the flag
            // is set, AppLovin shows and the flag clears; otherwise IronSource is tried first, and
            // an IronSource showing sets the flag again.
            if (!d.isAdReadyToDisplay() || !roleta.getAdsReady(owner.activity)) {
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();

                    roleta.setAdsReady(owner.activity,true);
                    flag = "1";
                } else {
                    // AppLovin is the fallback when IronSource has nothing. If neither is ready,
                    // no ad shows, the flag becomes "0" and a load is requested.
                    if (d.isAdReadyToDisplay()) {
                        d.showAndRender(roleta.getInterstitialAd(owner.activity));
                        flag = "1";
                    } else {
                        AppLovinSdk.getInstance(owner.activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new PrimaryAdLoadListener(InterstitialDialogClickListener.this));
                        flag = "0";
                    }
                    IronSource.loadInterstitial();
                }
                if (!d.isAdReadyToDisplay()){//Updates for next time
                    AppLovinSdk.getInstance(owner.activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL,new SecondaryAdLoadListener(InterstitialDialogClickListener.this));
                }
            } else {
                roleta.setAdsReady(owner.activity,false);
                d.showAndRender(roleta.getInterstitialAd(owner.activity));
                flag = "1";
            }
            // The spin button stays hidden while runSubmitScore3 sends the flag.
            owner.activity.loadingView.setVisibility(View.VISIBLE);
            owner.activity.spinButton.setVisibility(View.INVISIBLE);
            roleta.runSubmitScore3(owner.activity,flag);
        } else {
            owner.activity.showNoTicketsDialog();
        }
    }
}
