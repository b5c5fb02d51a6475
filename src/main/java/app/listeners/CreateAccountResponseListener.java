/*
 * Volley success handler for the account-creation request. It passes the JSON to
 * MainActivity.parseAccount; on success it sets the static newAccount flag and opens the roulette
 * screen, and on failure it reads MainActivity's error code, and every value of that code ends in
 * loginRequest.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.galrelix.roletapremiada.MainActivity;
import com.galrelix.roletapremiada.roleta;

import org.json.JSONObject;

public class CreateAccountResponseListener implements Response.Listener<JSONObject> {
    public final MainActivity mainActivity;

    public CreateAccountResponseListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * A parsed account sets newAccount and opens the roulette screen. Otherwise every error code,
     * known or not, falls back to a login request.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Every reply, accepted or not, is written to the error log under the Profile tag before
        // it is parsed.
        Log.e("Profile", new StringBuilder("Malformed JSON: \"").append(response.toString()).append("\"").toString());
        if (MainActivity.parseAccount(mainActivity, response)) {
            MainActivity.newAccount = true;
            final Intent intent = new Intent(mainActivity.getApplicationContext(), roleta.class);
            mainActivity.startActivity(intent);
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so Back from the roulette screen does not return here.
            android.support.v4.app.ActivityCompat.finishAffinity(mainActivity);
        } else {
            // Codes 300, 301 and 302 act like default, except that only default logs the response.
            switch (MainActivity.getErrorCode(mainActivity)) {
                case 302:
                    MainActivity.loginRequest(mainActivity);
                    break;
                case 301:
                    MainActivity.loginRequest(mainActivity);
                    break;
                case 300:
                    MainActivity.loginRequest(mainActivity);
                    break;
                default:
                    MainActivity.loginRequest(mainActivity);
                    Log.e("Profile", "Could not parse malformed JSON: \"" + response.toString() + "\"");
                    break;
            }
        }
    }
}
