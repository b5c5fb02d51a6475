package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galrelix.roletapremiada.ofertas;

public class OfferWebViewClient extends WebViewClient {
    public final ofertas offers;

    public OfferWebViewClient(ofertas activity) {
        this.offers = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        offers.progressBar.setVisibility(8);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the offer list stays in the WebView; every other link opens externally, and one
        // that no app opens does nothing.
        if (url.startsWith("https://viral782.com/list/LIST_ID&subid=")) {
            return false;
        }
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            offers.startActivity(i);
        } catch (ActivityNotFoundException ignore) {
        }
        return true;
    }
}
