// Stand-in for IronSource's IronSourceError (not served as a jar); the stand-ins never create one.
package c.e.c.d;

public class b_2 {
}
