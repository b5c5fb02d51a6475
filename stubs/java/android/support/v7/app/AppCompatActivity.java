// Stand-in for the support library's AppCompatActivity (not served as a jar): a framework Activity
// whose getSupportActionBar() gives the two action bar calls the screens make.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
