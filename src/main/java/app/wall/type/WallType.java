package app.wall.type;

/**
 * Types of offer walls with their numeric codes.
 */

public enum WallType {
    OFFER_WALL(1),
    REWARDED_VIDEO(2),
    NON_INCENT_WALL(3),
    SURVEYS(4),
    SA(5),
    SDK_WALL(6);

    /**
     * Explicit code rather than ordinal(), so reordering the constants keeps each code unchanged.
     */
    public final int code;

    WallType(int code) {
        this.code = code;
    }
}
