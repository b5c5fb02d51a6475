/*
 * Confirms the result when the confirm dialog's OK button is pressed, so the page's confirm() call
 * returns true.
 */
package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsConfirmOkListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsConfirmOkListener(OfferWebChromeClient client, JsResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
