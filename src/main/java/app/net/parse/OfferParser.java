/*
 * Turns JSON replies wrapped in a "response" object into Offer objects, a currency name or an
 * offer count. parseOffers first separates a server error reply (no response object but an
 * error_desc) from malformed input. It then parses each offer entry on its own, so a broken entry
 * is logged and skipped instead of failing the whole list. Missing fields fall back to the opt
 * defaults. An offer is kept only when it has a non-negative id and a non-empty title.
 */
package app.net.parse;

import android.text.TextUtils;

import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.model.Category;
import app.offerwall.sdk.model.Offer;
import app.offerwall.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser class that parses results json response from server into Offer and Categories objects
 */

public class OfferParser {

    /**
     * Parse server response offers and create list of {@link Offer} objects
     *
     * @param json response from server
     * @return {@link ArrayList<Offer>} list of parsed offers
     * @throws JSONException       response not parsed successfully
     * @throws OfferException server returned an error description
     */
    public ArrayList<Offer> parseOffers(String json) throws JSONException, OfferException {
        JSONObject jsonObject = new JSONObject(json);
        ArrayList<Offer> offers = new ArrayList<>();
        // Null when the key is absent or does not hold an object.
        JSONObject jsonResponseObject = jsonObject.optJSONObject("response");
        if (jsonResponseObject == null) {
            String errorDescription = jsonObject.optString("error_desc");
            if (!TextUtils.isEmpty(errorDescription)) {
                // The error_desc text becomes the exception message, at ERROR level.
                throw new OfferException(1008, errorDescription, ErrorLevel.ERROR);
            } else {
                throw new JSONException("Invalid JSON response");
            }
        }
        // A missing or non-array "offers" gives an empty list, not an error.
        JSONArray jsonArray = jsonResponseObject.optJSONArray("offers");
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Offer offer = null;
                // Null for a non-object entry; the NullPointerException on the next read is caught
                // below and the entry is dropped.
                JSONObject jsonOffer = jsonArray.optJSONObject(i);
                try {
                    //offer parameters
                    String device = jsonOffer.optString("device");
                    // Defaults to -1 when absent or not numeric, which the check before building
                    // the Offer rejects.
                    long offerId = jsonOffer.optLong("offer_id", -1);
                    String offerTitle = jsonOffer.optString("offer_name");
                    String offerDescription = jsonOffer.optString("offer_desc");
                    String offerImageUrl = jsonOffer.optString("preview_url");
                    String offerClickUrl = jsonOffer.optString("offer_url");
                    // Payout and amount default to -1 and are passed on without any range check.
                    double offerPayout = jsonOffer.optDouble("payout", -1);
                    double offerAmount = jsonOffer.optDouble("amount", -1);
                    // The store link is read from image_url, while the image URL above comes from
                    // preview_url.
                    String offerStoreLink = jsonOffer.optString("image_url");

                    //countries info
                    JSONArray countryArray = jsonOffer.optJSONArray("countries");
                    ArrayList<String> countries = new ArrayList<>();
                    if (countryArray != null) {
                        for (int j = 0; j < countryArray.length(); j++) {
                            try {
                                // Each value is turned into text, so a number 840 becomes "840";
                                // an index that fails is logged and skipped.
                                countries.add(countryArray.get(j).toString());
                            } catch (JSONException e) {
                                Logger.log(e);
                            }
                        }
                    }
                    String platform = jsonOffer.optString("platform");
                    String callToAction = jsonOffer.optString("call_to_action");
                    String videoUrl = jsonOffer.optString("video_url");
                    // Each of these flags is true only when the value equals 1; absent or
                    // non-numeric values give 0, so false.
                    boolean CPVautoRedirect = jsonOffer.optInt("CPV_auto_redirect") == 1;
                    boolean RVautoRedirect = jsonOffer.optInt("rv_auto_redirect") == 1;
                    String bnrUrl = jsonOffer.optString("banner_url");
                    boolean displayFullBanner = jsonOffer.optInt("rv_display_full_banner") == 1;

                    //parsing category object
                    Category category = null;
                    try {
                        JSONObject categoryObject = jsonOffer.optJSONObject("category");
                        if (categoryObject != null) {
                            long categoryId = -1;
                            String categoryName = null;
                            // Only the first key is read, so {"12":"Games"} gives id 12 and name
                            // "Games". A non-numeric key throws NumberFormatException, which is
                            // caught below; the category stays null but the offer is still built.
                            Iterator it = categoryObject.keys();
                            if (it.hasNext()) {
                                String key = (String) it.next();
                                categoryId = Long.parseLong(key);
                                categoryName = categoryObject.optString(key);
                            }
                            // A negative id or an empty name leaves the offer without a category.
                            if (categoryId >= 0 && !TextUtils.isEmpty(categoryName)) {
                                category = new Category(categoryId, categoryName);
                            }
                        }
                    } catch (Exception e) {
                        Logger.log(e);
                    }
                    // Entries failing this check leave offer null and are skipped without logging.
                    if (offerId >= 0 && !TextUtils.isEmpty(offerTitle)) {
                        offer = new Offer(offerId, offerTitle, offerDescription, offerImageUrl, offerClickUrl, offerPayout, offerAmount, offerStoreLink,
                                countries, platform, category, device, callToAction, videoUrl,
                                CPVautoRedirect, RVautoRedirect, bnrUrl, displayFullBanner);
                        Logger.log("Response offer : " + offer);
                    }
                } catch (Exception e) {
                    offer = null;
                    Logger.log(e);
                }
                if (offer != null) {
                    offers.add(offer);
                }
            }
        }
        return offers;
    }

    /**
     * Parse server response and get currency name
     *
     * @param json response from server
     * @return {@link String} currency name
     * @throws JSONException response not parsed successfully
     */
    public String parseCurrencyName(String json) throws JSONException {
        // A missing "response" object throws JSONException. A missing currency_name returns "".
        JSONObject jsonObject = new JSONObject(json);
        JSONObject jsonResponseObject = jsonObject.getJSONObject("response");
        return jsonResponseObject.optString("currency_name");
    }

    /**
     * Parses offers count and returns it
     *
     * @param json response from server
     * @return offers count
     * @throws JSONException response not parsed successfully
     */
    public int parseOffersCount(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        JSONObject jsonResponseObject = jsonObject.getJSONObject("response");
        // A missing offers_count yields 0; a missing "response" throws JSONException.
        return jsonResponseObject.optInt("offers_count");
    }

}
