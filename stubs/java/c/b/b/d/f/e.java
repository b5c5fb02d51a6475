// Stand-in for the static holder of IronSource's isInterstitialReady / loadInterstitial /
// showInterstitial (merged into this class by the shrinker), plus an object-to-text method.
// Loading succeeds at once after init; showing draws nothing.
package c.b.b.d.f;

import android.os.Handler;
import android.os.Looper;

import c.e.c.E;
import c.e.c.O;
import c.e.c.f.m;

public class e {

    private static boolean loaded;

    public static boolean d() {
        return loaded;
    }

    public static void f() {
        if (!O.e().n() || loaded) {
            return;
        }
        loaded = true;
        final m listener = E.a().b;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.a();
                }
            });
        }
    }

    public static void g() {
        if (!loaded) {
            return;
        }
        loaded = false;
        final m listener = E.a().b;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.b();
                    listener.e();
                    listener.f();
                }
            });
        }
    }

    public static String a(Object o) {
        return String.valueOf(o);
    }
}
