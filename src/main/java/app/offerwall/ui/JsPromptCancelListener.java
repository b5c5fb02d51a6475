package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

/**
 * Cancels the prompt, so the page's prompt() returns null.
 */
public class JsPromptCancelListener implements DialogInterface.OnClickListener {

    public final JsPromptResult result;

    public JsPromptCancelListener(OfferWebChromeClient client, JsPromptResult result) {
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
