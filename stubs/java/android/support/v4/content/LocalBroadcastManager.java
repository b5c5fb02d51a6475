// Stand-in for the support library's LocalBroadcastManager (not served as a jar): one per process;
// the app registers no receivers with it, so a broadcast reaches nobody.
package android.support.v4.content;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class LocalBroadcastManager {

    private static LocalBroadcastManager instance;

    // The intents sent, in order, for a test to read.
    public static final List<Intent> sent = new ArrayList<>();

    public static synchronized LocalBroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalBroadcastManager();
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        sent.add(intent);
        return false;
    }
}
