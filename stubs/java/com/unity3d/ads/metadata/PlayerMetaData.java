// Stand-in for Unity Ads' PlayerMetaData (not served as a jar): commit makes the server id the
// committed one, which the next show records.
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {

    private static String committed;
    private String serverId;

    public PlayerMetaData(Context context) {
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void commit() {
        committed = serverId;
    }

    // Read by the UnityAdsImplementation stand-in.
    public static String committedServerId() {
        return committed;
    }
}
