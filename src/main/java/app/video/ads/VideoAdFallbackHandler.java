package app.video.ads;

import android.util.Log;

import app.video.ads.callback.AdFallbackHandler;

// Told when no video ad can be shown. Callers of AyetSdk.showVideoAd pass a subclass to act on it.
public class VideoAdFallbackHandler implements AdFallbackHandler {

    public void notifyVideoUnavailable() {
        Log.i("AyetSdk", "no video ad");
    }
}
