/*
 * Runnable posted by WallTimer that, when it fires, asks WallManager to reload offers for its wall
 * type.
 */
package app.wall.control;

import app.wall.type.WallType;

public class WallTimeoutTask implements Runnable {

    public final WallType wallType;

    public WallTimeoutTask(WallTimer timer, WallType wallType) {
        this.wallType = wallType;
    }

    @Override
    public void run() {
        // Only SDK_WALL and SURVEYS trigger a load; any other type does nothing.
        if (wallType == WallType.SDK_WALL) {
            WallManager.getInstance().loadSdkWall();
        } else if (wallType == WallType.SURVEYS) {
            WallManager.getInstance().loadSurveys();
        }
    }

}
