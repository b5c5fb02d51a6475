// Stand-in for IronSource's IronSourceLogger (not served as a jar): writes each message as one
// log line.
package c.e.c.d;

import android.util.Log;

public class c_2 {

    public enum a_2 {
        API
    }

    public c_2() {
    }

    public void a(a_2 tag, String message, int level) {
        Log.i("IronSource", tag + " " + message);
    }
}
