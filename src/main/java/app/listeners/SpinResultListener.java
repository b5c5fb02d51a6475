package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinResultListener implements c.a.b.s.b_2 {
    public final roleta activity;
    public SpinResultListener(roleta f) { activity = f; }

    @Override
    public void a(Object o) {
        String x = (String) o;
        roleta.setSpinResult(activity, x);
        // Here "0" is the reset reply, unlike SpinResponseListener where "0" starts a spin.
        if (x.equals("0")) {
            roleta.setSpinCount(activity, 0);
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            activity.restartRoleta();
        } else if (!x.isEmpty()) {
            roleta.setSpinResult(activity, x);
            roleta.startSpin(activity);
        } else {
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            roleta.setSpinCount(activity, 0);
            c.a.a.a.a_2.a(activity, R.string.aconteceuerror, activity, Toast.LENGTH_SHORT);
            roleta.setSpinResult(activity, "0");
        }
    }
}
