// Stand-in for OfferToro's WebViewActivity (not served as a jar): shows a progress bar, then the
// offer page in a web view once it has loaded.
package com.offertoro.sdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.offerwall.ui.OfferWebChromeClient;
import app.offerwall.ui.OfferWebViewClient;

public class WebViewActivity extends Activity {

    public WebView webView;

    public static WebView getWebView(WebViewActivity activity) {
        return activity.webView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new OfferWebViewClient(this));
        webView.setWebChromeClient(new OfferWebChromeClient(this, this));
        webView.loadUrl(getIntent().getDataString());
    }
}
