// Stand-in for the support library's ActivityCompat (not served as a jar): finishAffinity and
// requestPermissions.
package a.b.h.a;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity) {
        activity.finishAffinity();
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
