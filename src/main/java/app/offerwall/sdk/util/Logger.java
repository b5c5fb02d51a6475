package app.offerwall.sdk.util;

import android.util.Log;

/**
 * Debug log of the offer wall under the tag "OfferWall".
 */
public class Logger {

    public static final String TAG = "OfferWall";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Throwable t) {
        Log.w(TAG, t);
    }

    public static void logException(Exception e) {
        log(e);
    }
}
