/*
 * Answers a page's JavaScript prompt with the text in the dialog's input field when OK is pressed;
 * the text is read at click time, so edits made before then are returned.
 */
package app.offerwall.ui;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public class JsPromptOkListener implements DialogInterface.OnClickListener {

    public final JsPromptResult result;
    public final EditText inputField;

    public JsPromptOkListener(OfferWebChromeClient client, JsPromptResult result, EditText inputField) {
        this.result = result;
        this.inputField = inputField;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm(inputField.getText().toString());
    }
}
