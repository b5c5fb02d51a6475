/*
 * Maps each row of the offers list to an ad or offerwall source by position, 0 through 6; other
 * positions do nothing. Rows 0, 1, 2 and 4 first check that their SDK is ready and otherwise show
 * the aindacarregando toast. Row 4 also requires the offers wait counter to be 0. Row 3 stores a
 * per-user list URL in roleta's static fields and opens ofertas.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ayetstudios.publishersdk.AyetSdk;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.ofertas;
import com.galrelix.roletapremiada.offers;
import com.galrelix.roletapremiada.roleta;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.services.ads.UnityAdsImplementation;

public class OfferItemClickListener implements AdapterView.OnItemClickListener {
    public final offers offers;

    public OfferItemClickListener(offers activity) {
        this.offers = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions are row indexes, so reordering the list's rows changes which source each row
        // opens.
        switch (position) {
            // Rows 6 and 5 both call showRewardedAd, with no readiness check here.
            case 6:
                offers.showRewardedAd(offers);
                break;
            case 0:
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo();
                } else {
                    Toast.makeText(offers, R.string.aindacarregando, Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                offers.showRewardedAd(offers);
                break;
            case 4:
                // The counter is non-zero while OffersRefreshRunnable is counting up, and the
                // click is then ignored without a toast.
                if (offers.getWaitCounter(offers) == 0) {
                    // Readiness is checked for the placement from getRewardedPlacement, but the
                    // action taken is reloadOffers.
                    if (UnityAdsImplementation.isReady(offers.getRewardedPlacement(offers))) {
                        offers.reloadOffers(offers);
                    } else {
                        Toast.makeText(offers, R.string.aindacarregando, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // The offerwall SDK's initialization state serves as its readiness test.
                if (app.offerwall.sdk.SdkConfig.getInstance().isInitialized()) {
                    app.wall.control.WallManager.getInstance().openSdkWall(offers);
                } else {
                    Toast.makeText(offers, R.string.aindacarregando, Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                // Turns sound off through roleta's static flag before the list screen is left.
                roleta.soundEnabledStatic = false;
                // The username is appended as subid; OfferWebViewClient keeps URLs with this same
                // prefix inside the WebView.
                roleta.offerWallUrl = "https://viral782.com/list/LIST_ID&subid=" + offers.getUsername(offers);
                Intent wallIntent = new Intent(offers.getApplicationContext(), ofertas.class);
                offers.startActivity(wallIntent);
                break;
            case 1:
                if (AyetSdk.isInitialized()) {
                    // Opened with the Application rather than the activity.
                    AyetSdk.showOfferwall(offers.getApplication());
                } else {
                    Toast.makeText(offers, R.string.aindacarregando, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
