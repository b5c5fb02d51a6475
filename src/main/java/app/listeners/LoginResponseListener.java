/*
 * Handles the login reply on MainActivity. When parseAccount accepts the JSON and the account
 * state is 0, it starts roleta and finishes every activity in the task. A non-zero state shows a
 * non-cancelable suspended-account dialog whose OK goes to ExitDialogListener. If parseAccount
 * rejects the reply, createAccountRequest is called instead.
 */
package app.listeners;

import android.content.Intent;

import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.roleta;

import org.json.JSONObject;

public class LoginResponseListener implements com.android.volley.Response.Listener {
    public final MainActivity activity;

    public LoginResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(Object response) {
        Intent roletaIntent;
        if (MainActivity.parseAccount(activity, (JSONObject) response)) {
            if (MainActivity.getAccountState(activity) == 0) {
                MainActivity.getUsername(activity);
                MainActivity.getEmail(activity);
                roletaIntent = new Intent(activity.getApplicationContext(), roleta.class);
                activity.startActivity(roletaIntent);
                // finishAffinity also clears MainActivity and the activities below it in the task,
                // so Back from roleta does not return here.
                android.support.v4.app.ActivityCompat.finishAffinity(activity);
            } else {
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                builder.setTitle("CONTA SUSPENSA");
                builder.setMessage("Detectamos atividades suspeitas em sua conta, e por esse motivo sua conta foi suspensa. Se você discorda dessa decisão entre em contato conosco pelo email contato@app.example");
                builder.setPositiveButton("OK", new ExitDialogListener(this));
                // Not cancelable, so the only way out of the dialog is its OK button.
                builder.setCancelable(false);
                builder.show();
            }
        } else {
            MainActivity.createAccountRequest(activity);
        }
    }
}
