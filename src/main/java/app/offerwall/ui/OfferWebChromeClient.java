/*
 * Replaces the WebView's JavaScript alert, confirm and prompt boxes with styled native dialogs,
 * and puts the WebView on screen once loading completes. Each dialog gets listener objects that
 * hold the page's result and settle it with confirm or cancel, and every handler returns true so
 * the WebView waits for that result instead of showing its own box. The alert dialog cannot be
 * dismissed without OK, while confirm and prompt dialogs treat dismissal as Cancel.
 */
package app.offerwall.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import app.offerwall.sdk.StyleRes;

import com.offertoro.sdk.ui.activity.WebViewActivity;

public class OfferWebChromeClient extends WebChromeClient {

    public final WebViewActivity activity;
    public final Context context;

    public OfferWebChromeClient(WebViewActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Not cancelable, so OK is the only way out and the alert's result is always confirmed
        // before the page continues.
        new AlertDialog.Builder(this.context, StyleRes.AppCompatAlertDialogWVStyle)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new JsAlertOkListener(this, result))
                .setCancelable(false)
                .create()
                .show();

        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

        // OK and Cancel make the page's confirm() return true and false; dismissing the dialog
        // counts as Cancel.
        new AlertDialog.Builder(this.context, StyleRes.AppCompatAlertDialogWVStyle)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new JsConfirmOkListener(this, result))
                .setNegativeButton(android.R.string.cancel,
                        new JsConfirmCancelListener(this, result))
                .setOnCancelListener(new JsConfirmCancelListener(this, result))
                .create()
                .show();

        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        final EditText input = new EditText(this.context);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // The field starts with the page's default value, so pressing OK without editing returns
        // that value.
        input.setText(defaultValue);

        // The OK listener reads this same field, so the text typed in it goes back to the page.
        // Dismissing the dialog counts as Cancel.
        new AlertDialog.Builder(this.context, StyleRes.AppCompatAlertDialogWVStyle)
                .setTitle("")
                .setView(input)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new JsPromptOkListener(this, result, input))
                .setNegativeButton(android.R.string.cancel,
                        new JsPromptCancelListener(this, result))
                .setOnCancelListener(new JsPromptCancelListener(this, result))
                .create()
                .show();

        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only a complete load puts the WebView on screen; partial progress leaves the current
        // layout in place, e.g. 80 does nothing.
        if (newProgress == 100) {
            activity.setContentView(WebViewActivity.getWebView(activity));
        }
    }

}
