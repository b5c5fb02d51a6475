package app.offerwall.sdk.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Reads the advertising ID off the main thread and hands it back on the main thread.
 */
public class AdvertisingIdHelper {

    public interface AdIdListener {
        void onAdIdReceived(String gaid);
    }

    /**
     * The listener gets null when the ID cannot be read.
     */
    public static void getAdvertisingId(final Context ctx, final AdIdListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String id = null;
                try {
                    id = AdvertisingIdClient.getAdvertisingIdInfo(ctx).getId();
                } catch (Exception ignore) {
                }
                final String gaid = id;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdIdReceived(gaid);
                    }
                });
            }
        }).start();
    }
}
