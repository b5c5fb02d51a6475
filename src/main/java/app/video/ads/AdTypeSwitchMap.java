/*
 * Gives each of four AdType constants a case number from 1 to 4 at its ordinal slot; any other
 * constant's slot stays 0.
 */
package app.video.ads;

// Ordinal lookup table used by switches over AdType.
public class AdTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$AdType = new int[AdType.values().length];

    static {
        // Separate try blocks let a missing constant fail alone, leaving its slot 0.
        try {
            $SwitchMap$unnamed$AdType[AdType.VIDEO_AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AdType[AdType.VIDEO_AD_ASYNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AdType[AdType.VIDEO_REWARDED_AD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AdType[AdType.VIDEO_REWARDED_AD_ASYNC.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
