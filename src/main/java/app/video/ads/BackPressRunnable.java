/*
 * Wraps a back press on the holder's activity as a Runnable, fired each time run() is called.
 */
package app.video.ads;

public class BackPressRunnable implements Runnable {
    public final ActivityHolder activity;

    public BackPressRunnable(
            ActivityHolder activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.activity.onBackPressed();
    }
}
