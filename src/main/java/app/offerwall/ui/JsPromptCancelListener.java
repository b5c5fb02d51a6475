package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels the prompt, so the page's prompt() returns null.
 * Also used when the dialog is dismissed with back or an outside tap.
 */
public class JsPromptCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

    public final JsPromptResult result;

    public JsPromptCancelListener(OfferWebChromeClient client, JsPromptResult result) {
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
