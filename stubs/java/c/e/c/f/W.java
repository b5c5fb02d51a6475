// Stand-in for IronSource's RewardedVideoListener (not served as a jar).
package c.e.c.f;

import c.e.c.d.b_2;
import c.e.c.e.l;

public interface W {

    // availability
    void a(boolean available);

    // rewarded
    void a(l placement);

    // show failed
    void b(b_2 error);

    // opened
    void c();

    // closed
    void d();

    // clicked
    void b(l placement);
}
