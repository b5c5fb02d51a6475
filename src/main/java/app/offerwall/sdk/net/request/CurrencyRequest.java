/*
 * request checks the keys, builds an HTTPS URL on the api path with the secret key and app id as
 * query parameters, and hands it to a CurrencyTask, which downloads it through ApiRequest.fetchUrl
 * and parses the currency name with OfferParser off the main thread.
 */
package app.offerwall.sdk.net.request;

import android.net.Uri;
import android.os.AsyncTask;

import app.net.parse.OfferParser;
import app.offers.request.ApiRequest;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.util.Logger;
import app.wall.type.WallType;

/**
 * Fetches a wall's currency name in the background at start-up. Nothing reads the result, and
 * failures are only logged.
 */
public class CurrencyRequest {

    public interface Callback {
    }

    public void request(String appId, String appSecret, WallType type, Callback cb) throws OfferException {
        // Only null is rejected, synchronously and before any task starts, with code 1001 at
        // CONFIGURATION level; empty strings pass.
        if (appId == null || appSecret == null)
            throw new OfferException(1001, "Wall not configured", ErrorLevel.CONFIGURATION);

        Uri.Builder builder = new Uri.Builder();
        // fetchUrl still swaps this host for the backend.url property when that property is set,
        // keeping the path and query.
        builder.scheme("https")
                .authority("www.rewardwall.example")
                .appendPath("api")
                .appendQueryParameter("secretkey", appSecret)
                .appendQueryParameter("appid", appId);
        // Only the non-incent wall adds payout_type=cpi; any other type, including null, leaves it
        // out.
        if (type == WallType.NON_INCENT_WALL)
            builder.appendQueryParameter("payout_type", "cpi");

        new CurrencyTask(cb).execute(builder.build().toString());
    }

    public static class CurrencyTask extends AsyncTask<String, Void, String> {

        public Callback callback;

        public CurrencyTask(Callback callback) {
            this.callback = callback;
        }

        @Override
        public String doInBackground(String... strings) {
            try {
                return new OfferParser().parseCurrencyName(ApiRequest.fetchUrl(strings[0]));
            } catch (Exception e) {
                Logger.log(e);
                return null;
            }
        }
    }
}
