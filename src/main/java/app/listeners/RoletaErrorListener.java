package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class RoletaErrorListener implements c.a.b.s.a_2 {
    public final roleta activity;
    public RoletaErrorListener(roleta f) { activity = f; }
    @Override
    public void a(c.a.b.w error) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.spinButton.setVisibility(View.VISIBLE);
        roleta.setSpinCount(activity, 0);
        c.a.a.a.a_2.a(activity, R.string.aconteceuerror, activity, Toast.LENGTH_SHORT);
        roleta.setSpinResult(activity, "0");
    }
}
