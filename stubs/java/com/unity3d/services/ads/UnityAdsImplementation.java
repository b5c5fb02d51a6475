// Stand-in for Unity Ads' UnityAdsImplementation (not served as a jar): always ready; showing draws
// nothing and records the server id last committed through PlayerMetaData.
package com.unity3d.services.ads;

import android.app.Activity;

import com.unity3d.ads.metadata.PlayerMetaData;

import java.util.ArrayList;
import java.util.List;

public class UnityAdsImplementation {

    // The committed server id of each show, in order.
    public static final List<String> shownServerIds = new ArrayList<>();

    public static boolean isReady(String placementId) {
        return true;
    }

    public static void show(Activity activity) {
        shownServerIds.add(PlayerMetaData.committedServerId());
    }
}
