// Stand-in for the support library's android.support.v7.app.AlertDialog (not served as a jar): its
// Builder is the framework builder and builds a framework android.app.AlertDialog.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
