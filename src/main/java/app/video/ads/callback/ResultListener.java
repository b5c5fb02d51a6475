package app.video.ads.callback;

// Result of a video-ad task. The last argument is UserDataRefreshTask's notify flag; other callers pass false.
public interface ResultListener {
    void onTaskDone(boolean success, Object result, boolean flag);
}
