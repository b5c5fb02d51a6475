/*
 * Routes bottom-navigation selections on the roleta activity to other activities. It returns true
 * for the four handled item ids and false for any other. The redeem, rank and invite items first
 * try an interstitial: IronSource if one is ready, otherwise an AppLovin interstitial using the ad
 * held by roleta, otherwise a request for the next AppLovin ad through a per-item listener. The
 * redeem item also needs a nickname without "usuario_" and an e-mail with '@' and '.'; otherwise
 * it shows a dialog whose button goes to OpenProfileClickListener. The offers item opens its
 * screen without any ad.
 */
package app.listeners;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.convite;
import com.galrelix.roletapremiada.offers;
import com.galrelix.roletapremiada.rank;
import com.galrelix.roletapremiada.resgate;
import com.galrelix.roletapremiada.roleta;
import com.ironsource.mediationsdk.IronSource;

public class MainMenuItemSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity that supplies the context, account fields and held ad for every branch.
     */
    public final roleta roleta;

    public MainMenuItemSelectedListener(roleta roleta) {
        this.roleta = roleta;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.resgatemenu:
                if (!roleta.nickname.contains("usuario_") && roleta.email.contains("@") && roleta.email.contains(".")) {
                    // When isInterstitialReady() is false, loadInterstitial() runs and an interstitial is shown if ready. If
                    // none is ready, the next one is requested.
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                    } else {
                        // Starts loading an IronSource interstitial whenever none was ready,
                        // whichever AppLovin path follows.
                        IronSource.loadInterstitial();
                        // A new AppLovin dialog object is created on each selection and tied to
                        // roleta as both context and activity.
                        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(roleta), roleta);
                        if (interstitialAd.isAdReadyToDisplay()) {
                            interstitialAd.showAndRender(roleta.getInterstitialAd(roleta));
                        } else {
                            // RoletaAdListenerTwo is used only for this item; rank uses
                            // RoletaAdListenerThree and the invite item uses RoletaAdListenerOne.
                            AppLovinSdk.getInstance(roleta).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new RoletaAdListenerTwo(this));
                        }
                    }
                    // resgate starts whichever ad path ran, including when no ad was shown.
                    Intent s = new Intent(roleta.getApplicationContext(), resgate.class);
                    roleta.startActivity(s);
                } else {
                    android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(roleta, R.style.MyAlertDialogStyle);
                    dialog.setTitle(roleta.getString(R.string.invalido));
                    dialog.setMessage(roleta.getString(R.string.nickemail));
                    dialog.setPositiveButton(roleta.getString(R.string.mudaremailnick), new OpenProfileClickListener(this));
                    // Not cancellable, so the positive button is the only way to leave this
                    // dialog.
                    dialog.setCancelable(false);
                    dialog.show();
                }
                // Returning true marks the item as selected in both branches, including when the
                // validation dialog appeared instead of resgate.
                return true;

            // Same ad sequence as the redeem item, without the account check.
            case R.id.rank:
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                } else {
                    IronSource.loadInterstitial();
                    AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(roleta), roleta);
                    if (interstitialAd.isAdReadyToDisplay()) {
                        interstitialAd.showAndRender(roleta.getInterstitialAd(roleta));
                    } else {
                        AppLovinSdk.getInstance(roleta).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new RoletaAdListenerThree(this));
                    }
                }
                Intent r = new Intent(roleta.getApplicationContext(), rank.class);
                roleta.startActivity(r);
                return true;

            // Same ad sequence again, with RoletaAdListenerOne for the fallback request.
            case R.id.convitemenu:
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                } else {
                    IronSource.loadInterstitial();
                    AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(roleta), roleta);
                    if (interstitialAd.isAdReadyToDisplay()) {
                        interstitialAd.showAndRender(roleta.getInterstitialAd(roleta));
                    } else {
                        AppLovinSdk.getInstance(roleta).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new RoletaAdListenerOne(this));
                    }
                }
                Intent intent = new Intent(roleta.getApplicationContext(), convite.class);
                roleta.startActivity(intent);
                return true;

            // Offers skips every interstitial call and starts its activity directly.
            case R.id.ofertas:
                Intent intent4 = new Intent(roleta.getApplicationContext(), offers.class);
                roleta.startActivity(intent4);
                return true;

            default:
                // False tells BottomNavigationView not to mark unknown ids as selected.
                return false;
        }
    }
}
