package app.video.ads;

import app.video.ads.callback.ResultListener;

// Reply to the "video not available" report. The handler was already told, so nothing is done.
public class VideoNotAvailableCallback implements ResultListener {

    public VideoNotAvailableCallback(VastProviderCallback vastProviderCallback) {
    }

    @Override
    public void onTaskDone(boolean success, Object result, boolean flag) {
    }
}
