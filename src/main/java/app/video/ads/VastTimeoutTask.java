package app.video.ads;

import android.os.Handler;
import android.os.Looper;

import com.ayetstudios.publishersdk.AyetSdk;

import java.util.TimerTask;

/**
 * Ends the wait for VAST providers. The providers still out count as one failed reply, so what has
 * arrived is reported once, or the video is reported unavailable.
 */
public class VastTimeoutTask extends TimerTask {

    public final VideoAdCallback videoAdCallback;
    public final String clickId;

    public VastTimeoutTask(VideoAdCallback videoAdCallback, String clickId) {
        this.videoAdCallback = videoAdCallback;
        this.clickId = clickId;
    }

    @Override
    public void run() {
        // AyetSdk.vastTagRequests and videoPartnerCounter belong to the UI thread, so the Timer thread hands over.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        // At 0 or below every provider has answered and nothing is left to do.
        if (AyetSdk.videoPartnerCounter > 0) {
            AyetSdk.videoPartnerCounter = 1;
            new VastProviderCallback(this.videoAdCallback, null, this.clickId).onTaskDone(false, null, false);
        }
    }
}
