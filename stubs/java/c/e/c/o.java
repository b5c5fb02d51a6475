// Stand-in for IronSource's second listener holder (not served as a jar): keeps an interstitial
// listener, one holder per process.
package c.e.c;

import c.e.c.f.m;

public class o {

    private static o instance;

    public m d_3;

    public static synchronized o a() {
        if (instance == null) {
            instance = new o();
        }
        return instance;
    }
}
