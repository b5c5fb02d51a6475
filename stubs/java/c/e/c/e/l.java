// Stand-in for IronSource's Placement (not served as a jar).
package c.e.c.e;

public class l {
}
