/*
 * Acts on the server's video ad response: a fill with a click id is played, a backfill with
 * providers starts one VAST fetch per provider, and every other outcome, including a failed
 * request, tells the fallback handler the video is unavailable. The fetches report to
 * VastProviderCallback, which shares the counter and request list set up here.
 */
package app.video.ads;

import android.content.Context;
import android.webkit.WebView;

import app.video.ads.callback.AdFallbackHandler;
import app.video.ads.callback.ResultListener;
import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;
import com.ayetstudios.publishersdk.models.VastTagReqData;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;

public final class VideoAdCallback implements ResultListener {

    public final Context context;
    public final AdFallbackHandler adFallbackHandler;
    public final AdType adType;
    public final boolean rewarded;
    public final boolean onlyWifi;
    public final boolean skippable;

    public VideoAdCallback(
            AdFallbackHandler adFallbackHandler,
            Context context,
            AdType adType,
            boolean rewarded,
            boolean onlyWifi,
            boolean skippable
                          ) {
        this.adFallbackHandler = adFallbackHandler;
        this.context = context;
        this.adType = adType;
        this.rewarded = rewarded;
        this.onlyWifi = onlyWifi;
        this.skippable = skippable;
    }

    @Override
    public void onTaskDone(boolean success, Object result, boolean flag) {
        if (success) {
            VideoResponseMessage message = (VideoResponseMessage) result;
            // The status must be non-empty and neither "failed" nor "nofill"; otherwise control
            // falls through to the unavailable notice at the end.
            if (message.getStatus() != null && message.getStatus().length() >= 1 && !message.getStatus().equals("failed") && !message.getStatus().equals("nofill")) {
                if (message.getStatus().equals("fill")) {
                    if (message.getClick_id() != null) {
                        // Playback needs a click id, so a fill without one counts as unavailable.
                        AyetSdk.playVideoAd(this.context, this.adType, result, this.rewarded,
                                  message.getClick_id(),
                                  this.adFallbackHandler
                                 );
                    } else {
                        ((VideoAdFallbackHandler) this.adFallbackHandler).notifyVideoUnavailable();
                    }
                } else if (message.getStatus().equals("backfill") && message.getProviders() != null && message.getProviders().size() > 0) {
                    // Set before any fetch starts, so the count-down in VastProviderCallback
                    // reaches zero only after every provider has answered.
                    AyetSdk.videoPartnerCounter = message.getProviders().size();
                    // A WebView is built only to read the default user agent sent with each VAST
                    // fetch.
                    String userAgent = new WebView(this.context).getSettings().getUserAgentString();
                    String clickId = message.getClick_id();
                    // A fresh list per backfill drops entries from any earlier round.
                    AyetSdk.vastTagRequests = new ArrayList<>();
                    // A VastTimeoutTask runs on a Timer thread 2000 ms later with the same click
                    // id.
                    new Timer().schedule(new VastTimeoutTask(this, clickId), 2000);
                    for (Map.Entry<String, String> entry : message.getProviders().entrySet()) {
                        String provider = entry.getKey();
                        String vastTagUrl = entry.getValue();
                        AyetSdk.vastTagRequests.add(new VastTagReqData(provider, vastTagUrl));
                        AyetSdk.loadUrl(this.context, vastTagUrl, userAgent,
                                  new VastProviderCallback(this, vastTagUrl, clickId)
                                 );
                    }
                } else {
                    ((VideoAdFallbackHandler) this.adFallbackHandler).notifyVideoUnavailable();
                }
                // Skips the shared notice at the end, which is only for a failed request or an
                // empty or rejected status.
                return;
            }
        }
        ((VideoAdFallbackHandler) this.adFallbackHandler).notifyVideoUnavailable();
    }

}
