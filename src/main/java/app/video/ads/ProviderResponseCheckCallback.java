/*
 * Takes the ad's context, type, rewarded flag and fallback handler from the VideoAdCallback held
 * by the wrapped VastProviderCallback. It then decides between playback and the fallback.
 */
package app.video.ads;

import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;

/**
 * Reads the reply to the VAST report. A fill with a click id is played; anything else is reported
 * unavailable.
 */
public class ProviderResponseCheckCallback implements ResultListener {

    public final VastProviderCallback vastProviderCallback;

    public ProviderResponseCheckCallback(VastProviderCallback vastProviderCallback) {
        this.vastProviderCallback = vastProviderCallback;
    }

    @Override
    public void onTaskDone(boolean success, Object result, boolean flag) {
        VideoAdCallback videoAdCallback = this.vastProviderCallback.videoAdCallback;
        VideoResponseMessage message = (VideoResponseMessage) result;
        // All four checks must pass: the success flag, a non-null message, status exactly "fill",
        // and a click id. Otherwise the stored handler is cast to VideoAdFallbackHandler, so it
        // must be one.
        if (success && message != null && "fill".equals(message.getStatus()) && message.getClick_id() != null) {
            // The whole reply object is passed to playVideoAd along with the click id it carries.
            AyetSdk.playVideoAd(videoAdCallback.context, videoAdCallback.adType, result, videoAdCallback.rewarded, message.getClick_id(), videoAdCallback.adFallbackHandler);
        } else {
            ((VideoAdFallbackHandler) videoAdCallback.adFallbackHandler).notifyVideoUnavailable();
        }
    }
}
