/*
 * Keeps at most one pending delayed reload each for the SDK wall and surveys, using an Android
 * Handler.
 */
package app.wall.control;

import android.os.Handler;

import app.wall.type.WallType;

/**
 * Class that runs timer for fetching offer (timeout) period to fetch offers
 */

public class WallTimer {

    public static WallTimer instance;

    public static WallTimer getInstance() {
        if (instance == null)
            instance = new WallTimer();
        return instance;
    }

    public Runnable offerTimeout;
    //run after 3 minutes
    public Handler offerHandler;
    public Runnable surveyTimeout;
    public Handler surveyHandler;

    public void scheduleTimeout(WallType type) {
        // Other wall types are ignored.
        if (type == WallType.SDK_WALL) {
            postTimeout(type, offerHandler, offerTimeout);
        } else if (type == WallType.SURVEYS) {
            postTimeout(type, surveyHandler, surveyTimeout);
        }
    }

    public void postTimeout(WallType wallType, Handler handler, Runnable threadTask) {
        if (handler == null)
            handler = new Handler();
        if (threadTask == null)
            threadTask = new WallTimeoutTask(this, wallType);
        else handler.removeCallbacks(threadTask);
        if (wallType == WallType.SDK_WALL) {
            offerHandler = handler;
            offerTimeout = threadTask;
        } else {
            surveyHandler = handler;
            surveyTimeout = threadTask;
        }

        handler.postDelayed(threadTask, 180000);
    }

}
