// Stand-in for IronSource's InterstitialListener (not served as a jar).
package c.e.c.f;

import c.e.c.d.b_2;

public interface m {

    // ready
    void a();

    // load failed
    void a(b_2 error);

    // opened
    void b();

    // show failed
    void c(b_2 error);

    // show succeeded
    void e();

    // closed
    void f();

    void onInterstitialAdClicked();
}
