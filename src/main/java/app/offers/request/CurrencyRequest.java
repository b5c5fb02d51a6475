/*
 * Loads a user's currency name and past clicks off the main thread and shows them on the user-info
 * screen. CurrencyTask.doInBackground takes the URL as its first argument, fetches the body and
 * parses it with TransactionParser into a CurrencyResult. onPostExecute then runs on the main
 * thread and either fills the title, the label and the click adapter or passes the error to the
 * activity. Each failure becomes an OfferException with its own code rather than being thrown, so
 * the UI step always gets a result.
 */
package app.offers.request;

import android.os.AsyncTask;

import app.offers.sdk.StringRes;
import app.wall.control.WallRepository;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.model.Click;
import app.wall.type.WallType;
import app.net.parse.TransactionParser;
import app.offers.ui.BaseOfferAdapter;
import app.offerwall.ui.ClickDescComparator;
import app.offerwall.ui.UserInfoCallback;
import app.offerwall.sdk.util.Logger;

import com.offertoro.sdk.ui.activity.UserInfoActivity;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import org.json.JSONException;

public class CurrencyRequest extends ApiRequest {


    /**
     * Passed to the error report along with the URL and body when parsing fails; nothing in this
     * class assigns it, so it holds whatever the caller set before the task ran.
     */
    public WallType wallType;

    /**
     * Declares no methods. onPostExecute casts the callback to UserInfoCallback to reach the
     * activity, so any callback given to the task must be of that type.
     */
    public interface CurrencyCallback {
    }

    /**
     * Non-static inner class, so the JSON error branch reads the enclosing request's wallType at
     * the moment parsing fails.
     */
    public class CurrencyTask extends AsyncTask<String, Void, CurrencyTask.CurrencyResult> {

        public CurrencyCallback callback;
        /**
         * Kept as fields rather than locals so the JSON error branch can report them; responseBody
         * is still null if the fetch failed before it was assigned.
         */
        public String url;
        public String responseBody;


        public CurrencyTask(CurrencyCallback callback){
            this.callback = callback;
        }

        @Override
        public CurrencyResult doInBackground(String... strings) {
            CurrencyResult result;
            try {
                // Only strings[0] is read; an empty argument array throws
                // ArrayIndexOutOfBoundsException, which the general branch turns into error 1000.
                url = strings[0];
                responseBody = ApiRequest.fetchUrl(url);
                TransactionParser parser = new TransactionParser();
                String currency = parser.parseCurrencyName(responseBody);
                ArrayList<Click> transactions = parser.parseTransactions(responseBody);
                result = new CurrencyResult(currency, transactions);
            } catch (UnknownHostException e){
                // An unresolved host maps to 1005 and a timeout to 1006. Both are caught before
                // the general Exception branch, so they keep their own codes.
                result = new CurrencyResult(new OfferException(
                        1005,
                        "Connection failed. Please check your internet connection.", ErrorLevel.ERROR
                ));
            } catch (SocketTimeoutException e) {
                result = new CurrencyResult(new OfferException(
                        1006,
                        "Connection closed due to timeout. Please check your internet connection.", ErrorLevel.ERROR
                ));
            } catch (JSONException e) {
                // Only this branch files a report with the repository, passing the URL and
                // whatever body was read.
                WallRepository.getInstance().submitErrorReport(wallType, url, responseBody);
                result = new CurrencyResult(new OfferException(
                        1007,
                        "The request did not succeed, unable to parse the response", ErrorLevel.ERROR
                ));
            } catch (Exception e){
                // Any other exception is logged by its message and shown to the user as the
                // generic error 1000.
                Logger.log(e.getMessage());
                result = new CurrencyResult(new OfferException(
                        1000,
                        "Sorry, something went wrong. We've been notified about this issue and we'll take a look at it shortly.", ErrorLevel.ERROR
                ));
            }
            return result;
        }

        @Override
        public void onPostExecute(CurrencyResult currencyResult) {
            // Each constructor sets only its own fields, so a null error means the data
            // constructor was used.
            if(currencyResult.getError() == null){
                String currency = currencyResult.currency;
                ArrayList<Click> clicks = currencyResult.clicks;
                UserInfoCallback infoCallback = (UserInfoCallback) callback;
                UserInfoActivity activity = infoCallback.activity;
                UserInfoActivity.getCurrencyTitleView(activity).setText(activity.getString(StringRes.ot_your_currency, currency));
                UserInfoActivity.getCurrencyLabelView(activity).setText(UserInfoActivity.buildCurrencyLabel(activity, currency));
                UserInfoActivity.getClickAdapter(activity).currency = currency;
                BaseOfferAdapter adapter = UserInfoActivity.getClickAdapter(activity);
                // Clearing first makes a reload replace the old list rather than append to it; a
                // null click list leaves the adapter empty.
                adapter.clear();
                if (clicks != null) {
                    adapter.addAll(clicks);
                }
                // Sorting runs once, after every click has been added, with a comparator built
                // from the same callback.
                UserInfoActivity.getClickAdapter(activity).sort(new ClickDescComparator(infoCallback));
                // The progress view is swapped for the content view only after the adapter is
                // filled.
                activity.swapViews(UserInfoActivity.getProgressView(activity),
                        UserInfoActivity.getContentView(activity), true);
            } else {
                OfferException error = currencyResult.getError();
                UserInfoActivity activity = ((UserInfoCallback) callback).activity;
                activity.handleError(error, UserInfoActivity.getErrorView(activity));
            }
        }

        /**
         * Holds either an error or the currency and clicks, never both.
         */
        public class CurrencyResult {
            public String currency;
            public ArrayList<Click> clicks;

            public OfferException error;

            public CurrencyResult(OfferException error) {
                this.error = error;
            }

            public CurrencyResult(String currency, ArrayList<Click> clicks) {
                this.currency = currency;
                this.clicks = clicks;
            }

            public OfferException getError() {
                return error;
            }
        }
    }
}
