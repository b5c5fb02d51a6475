/*
 * Opens the missing-reward screen for one click, passing the adapter's context and currency with
 * the click's offer id, name and click id.
 */
package app.offers.ui;

import android.view.View;

import app.offerwall.sdk.model.Click;

import com.offertoro.sdk.ui.activity.MissingActivity;

public class MissingClickListener implements View.OnClickListener {

    public final ClickHistoryAdapter adapter;
    public final Click click;

    public MissingClickListener(ClickHistoryAdapter adapter, Click click) {
        this.adapter = adapter;
        this.click = click;
    }

    @Override
    public void onClick(View v) {
        // The currency is read when the button is pressed, not when the listener is made.
        MissingActivity.start(adapter.context, ClickHistoryAdapter.getCurrency(adapter), click.offerId, click.offerName, click.clickId);
    }

}
