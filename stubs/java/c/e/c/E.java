// Stand-in for IronSource's listener holder (not served as a jar): keeps the interstitial,
// rewarded video and offer-wall listeners, one holder per process.
package c.e.c;

import c.e.c.f.W;
import c.e.c.f.m;

public class E {

    private static E instance;

    public m b;
    W rewardedListener;
    private c.e.c.f.O offerwallListener;

    public static synchronized E a() {
        if (instance == null) {
            instance = new E();
        }
        return instance;
    }

    public void a(m listener) {
        this.b = listener;
    }

    public void a(W listener) {
        this.rewardedListener = listener;
    }

    public void a(c.e.c.f.O listener) {
        this.offerwallListener = listener;
    }
}
