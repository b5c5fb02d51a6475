// Stand-in for Chartboost's Chartboost (not served as a jar): caching a rewarded video marks its
// location; showing one draws nothing and uses the cached video up.
package com.chartboost.sdk;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static final Set<String> cached = new HashSet<>();
    private static String customId;

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    public static void setCustomId(String id) {
        customId = id;
    }

    public static void cacheRewardedVideo(String location) {
        cached.add(location);
    }

    public static void showRewardedVideo(String location) {
        cached.remove(location);
    }
}
