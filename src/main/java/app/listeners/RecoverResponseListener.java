/*
 * Interprets recuperar2's reply as a "#"-separated record. With four or more fields it shows a
 * non-cancelable confirmation listing fields 0 to 3, answered by RecoverConfirmListener or
 * RecoverCancelListener. A bare "1" shows the dadosja toast and closes the screen. Anything else
 * shows a generic error toast and closes it.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.recuperar2;

public class RecoverResponseListener implements Response.Listener {
    public final recuperar2 activity;

    public RecoverResponseListener(recuperar2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        final String string = (String) response;
        // Limit -1 keeps trailing empty fields, so "a#b##" still yields four parts and reaches the
        // dialog.
        String[] split = string.split("#", -1);
        if (split.length >= 4) {
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.alert));
            // Fields past index 3 are not shown.
            builder.setMessage(new StringBuilder().append(activity.getString(R.string.youconfirm)).append("\n").append(activity.getString(R.string.nome_ou_apelido)).append(": ").append(split[0]).append("\n").append("Email").append(": ").append(split[1]).append("\n").append(activity.getString(R.string.fichas)).append(": ").append(split[2]).append("\n").append(activity.getString(R.string.moedas)).append(": ").append(split[3]).toString());
            builder.setPositiveButton(activity.getString(R.string.sim), new RecoverConfirmListener(this));
            builder.setNegativeButton(activity.getString(R.string.nao), new RecoverCancelListener(this));
            builder.setCancelable(false);
            builder.show();
        } else if (string.equals("1")) {
            Toast.makeText(activity, R.string.dadosja, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
