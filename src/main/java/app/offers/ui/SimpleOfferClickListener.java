/*
 * Forwards a tap on a row to the SimpleOfferAdapter's listener with that row's offer, looking the
 * listener up when the row is pressed.
 */
package app.offers.ui;

import android.view.View;

import app.offerwall.sdk.model.Offer;

public class SimpleOfferClickListener implements View.OnClickListener {

    public final SimpleOfferAdapter adapter;
    public final Offer offer;

    public SimpleOfferClickListener(SimpleOfferAdapter adapter, Offer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        SimpleOfferAdapter.getListener(adapter).onOfferClick(offer);
    }

}
