package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancels the result, so the page's confirm() returns false.
 */
public class JsConfirmCancelListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsConfirmCancelListener(OfferWebChromeClient client, JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
