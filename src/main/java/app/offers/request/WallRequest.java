/*
 * Builds the offer-wall API URL for either the SDK wall or the non-incentive wall, starts a
 * WallTask on it and returns that task. The two fetch methods differ only in the config singleton
 * they read, the wallType they record and the payout_type parameter added for the non-incentive
 * wall. Both also store the key, app id and user id through Credentials.setCredentials. The task
 * fetches and parses the offers, the currency name and the offer count in the background and maps
 * failures to OfferException codes. On the main thread it then either fills the wall activity's
 * title, currency line and adapter for that wall or shows the error.
 */
package app.offers.request;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import app.offers.sdk.DebugFlags;
import app.offerwall.sdk.NonIncentConfig;
import app.offerwall.sdk.SdkConfig;
import app.offers.sdk.StringRes;
import app.wall.control.WallRepository;
import app.offers.sdk.core.store.Credentials;
import com.nostra13.universalimageloader.core.ImageLoader;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.model.Offer;
import app.wall.type.WallType;
import app.net.parse.OfferParser;
import app.offers.ui.BaseOfferAdapter;
import app.offerwall.ui.OfferWallCallback;
import app.offerwall.sdk.util.Logger;

import com.offertoro.sdk.ui.activity.OfferToroWallActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

public class WallRequest extends ApiRequest {

    /**
     * Set by each fetch method before its task starts and read by the task only when parsing
     * fails. If one request object starts both walls, the report carries whichever type was set
     * last.
     */
    public WallType wallType;

    /**
     * Reads the key, app id and user id from SdkConfig and stores them with Credentials before
     * building the URL.
     */
    public WallTask fetchSdkWall(WallCallback callback) throws OfferException {
        wallType = WallType.SDK_WALL;
        SdkConfig sdkConfig = SdkConfig.getInstance();

        String secretKey = sdkConfig.secretKey;
        String id = sdkConfig.appId;
        String userId = sdkConfig.userId;

        Credentials.setCredentials(secretKey, id, userId);
        Uri.Builder builder = new Uri.Builder();
        // Uri.Builder percent-encodes each value, so a key or id containing & or = stays inside
        // its own parameter.
        builder.scheme("https")
                .authority("www.rewardwall.example")
                .appendPath("api")
                .appendQueryParameter("secretkey", secretKey)
                .appendQueryParameter("USER_ID", userId)
                .appendQueryParameter("appid", id)
                .appendQueryParameter("platform", "mobile")
                .appendQueryParameter("show_html_tags", "1")
                .appendQueryParameter("v", "4.0.1")
                .appendQueryParameter("device", "android")
                .appendQueryParameter("country", "unknown");

        // proxystop=0 is added only while the debug proxy flag is on.
        if (DebugFlags.proxyEnabled) {
            builder.appendQueryParameter("proxystop", "0");
        }

        String url = builder.build().toString();
        WallTask task = new WallTask(callback);
        // AsyncTask.execute has to be called on the main thread; the task is returned so the
        // caller keeps a reference to it.
        task.execute(url);
        return task;
    }

    /**
     * Same steps as fetchSdkWall, but it reads NonIncentConfig, records NON_INCENT_WALL and adds
     * payout_type=cpi after the country parameter.
     */
    public WallTask fetchNonIncentWall(WallCallback callback) throws OfferException {
        wallType = WallType.NON_INCENT_WALL;
        NonIncentConfig config = NonIncentConfig.getInstance();

        String secretKey = config.secretKey;
        String id = config.appId;
        String userId = config.userId;

        Credentials.setCredentials(secretKey, id, userId);
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https")
                .authority("www.rewardwall.example")
                .appendPath("api")
                .appendQueryParameter("secretkey", secretKey)
                .appendQueryParameter("USER_ID", userId)
                .appendQueryParameter("appid", id)
                .appendQueryParameter("platform", "mobile")
                .appendQueryParameter("show_html_tags", "1")
                .appendQueryParameter("v", "4.0.1")
                .appendQueryParameter("device", "android")
                .appendQueryParameter("country", "unknown")
                    .appendQueryParameter("payout_type", "cpi");

        if (DebugFlags.proxyEnabled) {
            builder.appendQueryParameter("proxystop", "0");
        }

        String url = builder.build().toString();
        WallTask task = new WallTask(callback);
        task.execute(url);
        return task;
    }

    public interface WallCallback {
    }

    /**
     * Non-static inner class, so the JSON error branch reads the enclosing request's current
     * wallType.
     */
    public class WallTask extends AsyncTask<String, Void, WallTask.WallResult> {

        public WallCallback callback;
        public String url;
        public String responseBody;

        public WallTask(WallCallback callback){
            this.callback = callback;
        }

        @Override
        public WallResult doInBackground(String... strings) {
            WallResult result;
            try {
                // Only strings[0] is read; the fetch methods always pass exactly one URL.
                url = strings[0];
                responseBody = ApiRequest.fetchUrl(url);
                OfferParser parser = new OfferParser();
                // Offers, currency name and count are parsed from the same body in turn, and a
                // JSONException from any of them goes to the 1007 branch.
                ArrayList<Offer> offers = parser.parseOffers(responseBody);
                String currency = parser.parseCurrencyName(responseBody);
                int offersCount = parser.parseOffersCount(responseBody);
                result = new WallResult(currency, offersCount, offers);
            } catch (UnknownHostException e){
                result = new WallResult(new OfferException(
                        1005,
                        "Connection failed. Please check your internet connection.", ErrorLevel.ERROR
                ));
            } catch (SocketTimeoutException e) {
                result = new WallResult(new OfferException(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR
                ));
            } catch (JSONException e) {
                // This branch files a report, then shows the user a no-offers message instead of
                // the parse-failure text the other two tasks use for 1007.
                WallRepository.getInstance().submitErrorReport(wallType, url, responseBody);
                result = new WallResult(new OfferException(
                        1007,
                        "Sorry, there are no offers for your location at the moment, try again later", ErrorLevel.ERROR
                ));
            } catch (OfferException e) {
                // An OfferException thrown inside the try is caught before the general branch, so
                // it reaches the UI with its own code and message.
                result = new WallResult(e);
            } catch (Exception e){
                // Anything else is logged by its message and becomes the generic error 1000.
                Logger.log(e.getMessage());
                result = new WallResult(new OfferException(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR
                ));
            }
            return result;
        }

        @Override
        public void onPostExecute(WallResult wallResult) {
            if(wallResult.getError() == null) {
                String currency = wallResult.currency;
                ArrayList<Offer> offers = wallResult.offers;
                // The callback must be an OfferWallCallback, since it is cast to reach the
                // activity.
                OfferToroWallActivity activity = ((OfferWallCallback) callback).activity;
                // The non-incentive title ignores the currency; any other wall type formats the
                // currency name into ot_earn_currency.
                if (activity.wallType == WallType.NON_INCENT_WALL) {
                    OfferToroWallActivity.getTitleView(activity).setText(activity.getString(StringRes.ot_non_incent_title));
                } else {
                    OfferToroWallActivity.getTitleView(activity).setText(activity.getString(StringRes.ot_earn_currency, currency));
                }
                // The currency line is parsed as HTML. Only the SDK wall makes it visible, and
                // this code never hides it.
                Spanned spanned = Html.fromHtml(activity.getString(StringRes.ot_my_currency, currency));
                OfferToroWallActivity.getCurrencyView(activity).setText(spanned);
                if (activity.wallType == WallType.SDK_WALL) {
                    OfferToroWallActivity.getCurrencyView(activity).setVisibility(View.VISIBLE);
                }

                // Both the memory and the disk image caches are emptied before the adapter is
                // refilled, so no image from the previous list is reused.
                ImageLoader imageLoader = ImageLoader.getInstance();
                // Both the memory and the disk image caches are emptied before the adapter is
                // refilled.
                imageLoader.clearMemoryCache();
                imageLoader.clearDiskCache();

                // The adapter is chosen by the activity's wallType, not the request's. A value
                // matching neither wall leaves both adapters untouched, but the views are still
                // swapped.
                WallType activityWallType = activity.wallType;
                if (activityWallType == WallType.SDK_WALL) {
                    OfferToroWallActivity.getSdkWallAdapter(activity).currency = currency;
                    BaseOfferAdapter adapter = OfferToroWallActivity.getSdkWallAdapter(activity);
                    adapter.clear();
                    if (offers != null) {
                        adapter.addAll(offers);
                    }
                } else if (activityWallType == WallType.NON_INCENT_WALL) {
                    // The non-incentive adapter receives the currency through setQuery rather than
                    // a currency field.
                    OfferToroWallActivity.getNonIncentAdapter(activity).setQuery(currency);
                    BaseOfferAdapter adapter = OfferToroWallActivity.getNonIncentAdapter(activity);
                    // Clearing before adding makes a reload replace the list; null offers leave
                    // the adapter empty.
                    adapter.clear();
                    if (offers != null) {
                        adapter.addAll(offers);
                    }
                }
                // The progress view is swapped for the content view only after the title, currency
                // line and adapter are set.
                activity.swapViews(OfferToroWallActivity.getProgressView(activity),
                        OfferToroWallActivity.getContentView(activity), true);
            } else {
                OfferException error = wallResult.getError();
                OfferToroWallActivity activity = ((OfferWallCallback) callback).activity;
                // The activity gets the error along with its error view.
                activity.handleError(error, OfferToroWallActivity.getErrorView(activity));
            }
        }

        /**
         * Holds either an error or the parsed currency, count and offers; the error constructor
         * leaves offersCount at zero.
         */
        class WallResult {
            public String currency;
            public int offersCount;
            public ArrayList<Offer> offers;

            public OfferException error;

            public WallResult(OfferException error) {
                this.error = error;
            }

            public WallResult(String currency, int offersCount, ArrayList<Offer> offers) {
                this.currency = currency;
                this.offersCount = offersCount;
                this.offers = offers;
            }

            public OfferException getError() {
                return error;
            }
        }
    }
}
