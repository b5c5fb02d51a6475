/*
 * Forwards a row click to the OfferAdapter's listener with the offer bound to that row.
 */
package app.offers.ui;

import android.view.View;

import app.offerwall.sdk.model.Offer;

public class OfferClickListener implements View.OnClickListener {

    public final OfferAdapter adapter;
    public final Offer offer;

    public OfferClickListener(OfferAdapter adapter, Offer offer) {
        this.adapter = adapter;
        this.offer = offer;
    }

    @Override
    public void onClick(View v) {
        // The listener is fetched at click time, so it must be non-null when the row is pressed.
        OfferAdapter.getListener(adapter).onOfferClick(offer);
    }

}
