// Stand-in for the support library's LocalBroadcastManager (not served as a jar): one per process;
// the app registers no receivers with it, so a broadcast reaches nobody.
package a.b.h.b;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class d {

    private static d instance;

    // The intents sent, in order, for a test to read.
    public static final List<Intent> sent = new ArrayList<>();

    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d();
        }
        return instance;
    }

    public boolean a(Intent intent) {
        sent.add(intent);
        return false;
    }
}
