/*
 * Confirms a page's JavaScript alert when its dialog's OK button is pressed, so the WebView can
 * let the waiting page script continue.
 */
package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsAlertOkListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsAlertOkListener(OfferWebChromeClient client, JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
