package app.video.ads;

import android.app.Activity;

// Holds the activity that BackPressRunnable presses back on.
public class ActivityHolder {
    public Activity activity;
}
