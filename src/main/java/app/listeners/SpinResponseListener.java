package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinResponseListener implements c.a.b.s.b_2 {
    public final roleta activity;
    public SpinResponseListener(roleta f) { activity = f; }

    /**
     * The raw reply is stored first so every branch sees it. Only the empty case overwrites it
     * with "0".
     */
    @Override
    public void a(Object o) {
        String response = (String) o;
        roleta.setSpinResult(activity, response);
        // "100" and "200" both zero the spin count. "100" calls restartRoleta, while "200" shows
        // an error instead.
        if (response.equals("100")) {
            roleta.setSpinCount(activity, 0);
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            activity.restartRoleta();
        } else if (response.equals("200")) {
            roleta.setSpinCount(activity, 0);
            activity.progressBar.setVisibility(View.INVISIBLE);
            activity.spinButton.setVisibility(View.VISIBLE);
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setTitle("OPS!");
            alert.setMessage(activity.getString(R.string.aconteceuerror));
            alert.setCanceledOnTouchOutside(false);
            alert.setCancelable(false);
            alert.setButton("OK!", new NoOpSpinErrorOkListener(this));
            alert.show();
        } else if (!response.isEmpty()) {
            roleta.setSpinResult(activity, response);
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
