// Stand-in for OfferToro's ErrorView (not served as a jar): a text view that shows a wall error.
package com.offertoro.sdk.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class ErrorView extends TextView {

    public ErrorView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void showMessage(String message) {
        setText(message);
        setVisibility(VISIBLE);
    }
}
