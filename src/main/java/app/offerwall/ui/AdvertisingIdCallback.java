/*
 * Receives the advertising ID looked up for an offer picked on the wall, hides the wall's loader,
 * and then either opens the offer's link with the ID added or shows a toast. The offer URL is
 * first combined with the wall's URL parameters, and the ID is appended last as a gaid query
 * parameter.
 */
package app.offerwall.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;
import app.offerwall.sdk.model.Offer;
import app.offerwall.sdk.util.AdvertisingIdHelper.AdIdListener;
import app.offerwall.sdk.util.CommonUtils;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

public class AdvertisingIdCallback implements AdIdListener {

    public final OfferToroWallActivity activity;
    public final Offer offer;

    public AdvertisingIdCallback(OfferToroWallActivity activity, Offer offer) {
        this.activity = activity;
        this.offer = offer;
    }

    @Override
    public void onAdIdReceived(String gaid) {
        // The loader is hidden whether or not an ID came back, so a failed lookup does not leave
        // it showing.
        OfferToroWallActivity.getLoaderView(activity).setVisibility(View.INVISIBLE);

        // Null and empty IDs both take the toast branch, so no link is opened without an ID.
        if (!TextUtils.isEmpty(gaid)) {
            String finalURL = CommonUtils.buildOfferUrl(offer.url, OfferToroWallActivity.getUrlParams(activity));
            Log.i("c", StringUtils.createBuilder("offer url is ").append(offer.url).toString());

            Uri.Builder builder = Uri.parse(finalURL).buildUpon();
            // Uri.Builder encodes the value and adds it after any parameters already in the URL,
            // e.g. a URL ending in ?a=1 becomes ?a=1&gaid=<id>.
            builder.appendQueryParameter("gaid",gaid);
            CommonUtils.openUri(activity, builder.build());
        } else {
            Toast.makeText(activity, "Can't get advertising ID!", Toast.LENGTH_SHORT).show();
        }
    }
}
