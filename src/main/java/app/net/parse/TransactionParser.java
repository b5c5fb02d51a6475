package app.net.parse;

import android.text.TextUtils;

import app.offerwall.sdk.model.Click;
import app.offerwall.sdk.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser class that parses results json response from server into {@link Click} objects
 */

public class TransactionParser {

    /**
     * Parse server ArrayList transactions and create list of {@link Click} objects
     *
     * @param json response from server
     * @return {@link ArrayList<Click>} list of parsed clicks
     * @throws JSONException       response not parsed successfully
     */
    public ArrayList<Click> parseTransactions(String json) throws JSONException {
        // Only malformed top-level JSON throws. Later failures, including a missing "response",
        // are logged, and the clicks collected so far are returned.
        JSONObject jsonObject = new JSONObject(json);
        ArrayList<Click> list = new ArrayList<>();
       try {
           JSONObject jsonResponseObject = jsonObject.optJSONObject("response");
           JSONArray jsonArray = jsonResponseObject.optJSONArray("results");
           if (jsonArray != null) {
               for (int i = 0; i < jsonArray.length(); i++) {
                   Click clickData = parseTransaction(jsonArray.optJSONObject(i));
                   if (clickData != null) {
                       list.add(clickData);
                   }
               }
           }
       } catch (Exception e) {
           Logger.log(e);
       }
        return list;
    }

    /**
     * Returns null when offer_name is empty or on any exception. Otherwise it returns a Click even
     * if the date cannot be parsed.
     */
    public final Click parseTransaction(JSONObject json) {
        Click clickData = null;
        try {
            String offerName = json.optString("offer_name");
            String clickStatus = json.optString("click_status");
            // A missing default_payout becomes -1, a missing amount NaN, and a missing offer_id 0.
            double payout = json.optDouble("default_payout", -1);
            String dateString = json.optString("timestamp");
            long offerId = json.optLong("offer_id");
            String offerHash = json.optString("sec_token");
            double amount = json.optDouble("amount");
            if (!TextUtils.isEmpty(offerName)) {
                // The expected form is yyyy-MM-dd HH:mm:ss. On a mismatch the date stays null, but
                // the raw string is still kept in the Click.
                SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                d.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                Date date = null;
                try {
                    date = d.parse(dateString);
                } catch (ParseException | NullPointerException e) {
                    //ignore
                }
                clickData = new Click(dateString, offerName, payout, clickStatus, date, offerId, offerHash, amount);
            }
        } catch (Exception e) {
            Logger.log(e);
        }
        return clickData;
    }

    /**
     * Parse server response and get currency name
     *
     * @param json response from server
     * @return {@link String} currency name
     * @throws JSONException response not parsed successfully
     */
    public String parseCurrencyName(String json) throws JSONException {
        // A missing "response" object throws JSONException; a missing currency_name returns "".
        JSONObject jsonObject = new JSONObject(json);
        JSONObject jsonResponseObject = jsonObject.getJSONObject("response");
        return jsonResponseObject.optString("currency_name");
    }

}
