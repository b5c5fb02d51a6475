/*
 * Offer-wall screen: a WebView with JavaScript, DOM storage and cookies enabled loads
 * roleta.offerWallUrl, and page events go to an OfferWebViewClient that is given this activity.
 * The public shouldFinish flag is checked on every resume and closes the screen once it has been
 * set.
 */
package com.galrelix.roletapremiada;

import android.support.v7.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.listeners.OfferWebViewClient;
import app.listeners.PrefsStore;

public class ofertas extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public PrefsStore prefs;
    public boolean shouldFinish = false;



    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ofertas);

        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Complete ofertas e ganhe moedas");

        } catch (Exception e){

        }

        progressBar = (ProgressBar) this.findViewById(R.id.progressBar3);
        prefs = new PrefsStore(this);
        String username = prefs.getStoredString("usuario");


            webView = (WebView) this.findViewById(R.id.site);
// Enable Javascript
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webView.setFocusable(true);
            // LOAD_NO_CACHE makes every load fetch from the network instead of the HTTP cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            webSettings.setAppCacheEnabled(true);
            // Per-WebView third-party cookie control exists from API 21; older versions only get
            // the global cookie switch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(webView,true);
            } else {
                CookieManager.getInstance().setAcceptCookie(true);
            }
            // Load the initial URL
            if (roleta.soundEnabledStatic) {
                webView.loadUrl(roleta.offerWallUrl);
            } else {
                webView.loadUrl(roleta.offerWallUrl);
            }

// Create the WebViewClient for the offers page
        OfferWebViewClient webViewClient = new OfferWebViewClient(ofertas.this);
        webView.setWebViewClient(webViewClient);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Nothing in this class sets the flag to true; it is public, so code holding this activity
        // can set it, and the screen then closes on its next resume.
        if (shouldFinish) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
