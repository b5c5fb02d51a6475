package unnamed;

import android.content.Context;

import app.video.ads.TrackEventTask;

// Sends the "retention" event when the init reply asks for it.
public class RetentionTracker {

    public void checkRetention(Context context) {
        new TrackEventTask(context, "retention").execute();
    }
}
