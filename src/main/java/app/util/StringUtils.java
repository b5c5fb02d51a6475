/*
 * Small helpers: a toast whose text comes from resContext, appending a resource string followed by
 * s, and a builder started from s.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class StringUtils {

    public static void showToast(Context ctx, int resId, Context resContext, int duration) {
        Toast.makeText(ctx, resContext.getString(resId), duration).show();
    }

    public static void appendString(Context ctx, int resId, StringBuilder sb, String s) {
        sb.append(ctx.getString(resId)).append(s);
    }

    public static StringBuilder createBuilder(String s) {
        return new StringBuilder(s);
    }
}
