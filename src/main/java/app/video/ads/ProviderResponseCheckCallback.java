package app.video.ads;

import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;

import unnamed.VideoAdFallbackHandler;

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
        VideoAdCallback c = this.vastProviderCallback.videoAdCallback;
        VideoResponseMessage m = (VideoResponseMessage) result;
        if (success && m != null && "fill".equals(m.getStatus()) && m.getClick_id() != null) {
            AyetSdk.playVideoAd(c.context, c.video, result, c.rewarded, m.getClick_id(), c.adFallbackHandler);
        } else {
            ((VideoAdFallbackHandler) c.adFallbackHandler).notifyVideoUnavailable();
        }
    }
}
