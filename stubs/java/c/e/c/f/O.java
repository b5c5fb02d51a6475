// Stand-in for IronSource's OfferwallListener (not served as a jar); the stand-ins only keep it.
package c.e.c.f;

import c.e.c.d.b_2;

public interface O {

    // credited
    boolean a(int credits, int totalCredits, boolean totalFlag);

    void e(b_2 error);

    void d(b_2 error);

    void h();

    // available
    void b(boolean available);

    void g();
}
