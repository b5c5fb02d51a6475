package app.offerwall.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.offertoro.sdk.ui.activity.WebViewActivity;

import java.util.Map;

/**
 * Helpers shared by the offer screens.
 */
public class CommonUtils {

    /**
     * Sets up the image loader once per process.
     */
    public static void init(Context ctx) {
        if (!ImageLoader.getInstance().isInited())
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(ctx.getApplicationContext()));
    }

    public static int getColor(Context ctx, int id) {
        return ctx.getResources().getColor(id);
    }

    /**
     * Appends each entry of params to url as a query parameter.
     */
    public static String buildOfferUrl(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    /**
     * Opens uri in the offer web view screen.
     */
    public static void openUri(Context ctx, Uri uri) {
        Intent intent = new Intent(ctx, WebViewActivity.class);
        intent.setData(uri);
        ctx.startActivity(intent);
    }
}
