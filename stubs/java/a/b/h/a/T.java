// Stand-in for the support library's NotificationCompat.BigPictureStyle (not served as a jar): the
// summary text and picture that V.a() puts into a framework BigPictureStyle.
package a.b.h.a;

import android.graphics.Bitmap;

public class T {

    public CharSequence c;
    public boolean d;
    public Bitmap e;

    public T() {
    }
}
