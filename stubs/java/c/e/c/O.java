// Stand-in for IronSource's IronSourceObject facade (not served as a jar): init, user id, pause and
// resume, and the rewarded video, which is available once initialised and plays nothing.
package c.e.c;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import c.e.c.d.c_2;
import c.e.c.e.l;
import c.e.c.f.W;

public class O {

    private static O instance;

    public final c_2 j_3 = new c_2();
    public final E k_2 = E.a();
    private String userId;
    private boolean initialized;

    public static synchronized O e() {
        if (instance == null) {
            instance = new O();
        }
        return instance;
    }

    public void e(String userId) {
        this.userId = userId;
    }

    public void a(Activity activity, String appKey, boolean flag, K[] adUnits) {
        initialized = true;
    }

    public void a(Activity activity) {
    }

    public void b(Activity activity) {
    }

    public boolean n() {
        return initialized;
    }

    public void r() {
        final W listener = E.a().rewardedListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.c();
                listener.a(new l());
                listener.d();
            }
        });
    }
}
