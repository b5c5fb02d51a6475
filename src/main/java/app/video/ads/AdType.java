/*
 * Four video ad kinds: plain or rewarded, each with an async variant.
 */
package app.video.ads;

public enum AdType {
    VIDEO_AD,
    VIDEO_AD_ASYNC,
    VIDEO_REWARDED_AD,
    VIDEO_REWARDED_AD_ASYNC
}
