package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Cancels the result, so the page's confirm() returns false.
 * Also used when the dialog is dismissed with back or an outside tap.
 */
public class JsConfirmCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    public final JsResult result;

    public JsConfirmCancelListener(OfferWebChromeClient client, JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
