// Stand-in for the support library's AppCompatActivity (not served as a jar): a framework Activity
// whose i() gives the two action bar calls the screens make.
package a.b.i.a;

import android.app.ActionBar;
import android.app.Activity;

public class m extends Activity {

    public Bar i() {
        return new Bar(getActionBar());
    }

    public static class Bar {
        private final ActionBar bar;

        Bar(ActionBar bar) {
            this.bar = bar;
        }

        public void c(boolean enabled) {
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(enabled);
            }
        }

        public void a(CharSequence title) {
            if (bar != null) {
                bar.setTitle(title);
            }
        }
    }
}
