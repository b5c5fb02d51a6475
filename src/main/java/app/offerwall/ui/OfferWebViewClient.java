/*
 * Decides where each link loaded in the offer WebView goes. Links carrying wv=0 are opened by the
 * system instead; market links go to a store app or, when none can take them, to the matching web
 * store page in the same WebView; and intent links are turned into browsable intents. Other URLs
 * are loaded in the WebView. Handing a link to another app also closes this screen.
 */
package app.offerwall.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.StringUtils;

import com.offertoro.sdk.ui.activity.WebViewActivity;

import java.net.URISyntaxException;

public class OfferWebViewClient extends WebViewClient {

    public final WebViewActivity activity;

    public OfferWebViewClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Checked before the scheme, so wv=0 wins over market and intent links; finish runs before
        // startActivity here, so the screen closes even if nothing can open the link.
        if (Uri.parse(url).getQueryParameter("wv") != null && Uri.parse(url).getQueryParameter("wv").equals("0")) {

            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                activity.finish();
                activity.startActivity(i);
            } catch (ActivityNotFoundException ignore) {
            }
            return true;

        }

        if (Uri.parse(url).getScheme().equals("market")) {
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // An empty list means no installed app can open the link, so the web page is used
            // instead of starting the intent.
            if (activity.getPackageManager().queryIntentActivities(marketIntent, 0).isEmpty()) {
                Uri market_uri = Uri.parse(url);
                String newUrl = StringUtils.createBuilder("http://play.google.com/store/apps/")
                        .append(market_uri.getHost())
                        .append("?")
                        .append(market_uri.getQuery())
                        .toString();

                view.loadUrl(newUrl);
                return true;
            }
            else {
                try {
                    activity.startActivity(marketIntent);
                    activity.finish();
                    return true;
                } catch (ActivityNotFoundException e) {
                    // Falls back to the same web page if the start still fails after the lookup
                    // found a handler.
                    Uri market_uri = Uri.parse(url);
                    String newUrl = StringUtils.createBuilder("http://play.google.com/store/apps/")
                            .append(market_uri.getHost())
                            .append("?")
                            .append(market_uri.getQuery())
                            .toString();

                    view.loadUrl(newUrl);
                    return true;
                }
            }
        } else if (Uri.parse(url).getScheme().equals("intent")) {
            // Intent-scheme links are parsed into the intent they describe and handed to the
            // system, and the screen closes once it has started.
            try {
                Intent i = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                // As a browser does, only activities that take browsable links may be opened.
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves only the action, data and categories
                // to pick the target, so the link cannot name a specific app component.
                i.setComponent(null);
                i.setSelector(null);
                activity.startActivity(i);
                activity.finish();
            } catch (ActivityNotFoundException | URISyntaxException ignore) {
            }
            // True is returned even when parsing or starting fails, so the WebView never loads an
            // intent URL itself.
            return true;
        }

        view.loadUrl(url);

        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {}

}
