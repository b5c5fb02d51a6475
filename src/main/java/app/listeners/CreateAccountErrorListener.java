/*
 * Logs a failed account-creation request under the tag Profile, with the Volley error message
 * wrapped in quotes. The activity argument is not stored and nothing is retried.
 */
package app.listeners;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.MainActivity;

public class CreateAccountErrorListener implements Response.ErrorListener {
    public CreateAccountErrorListener(MainActivity mainActivity){

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Profile", new StringBuilder("Malformed JSON: \"").append(error.getMessage()).append("\"").toString());
    }
}
