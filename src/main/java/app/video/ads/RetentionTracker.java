package app.video.ads;

import android.content.Context;

// Sends the "retention" event when the init reply asks for it.
public class RetentionTracker {

    public void checkRetention(Context context) {
        new TrackEventTask(context, "retention").execute();
    }
}
