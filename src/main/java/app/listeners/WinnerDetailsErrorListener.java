/*
 * Volley error handler for the winners screen: it shows a short toast with the generic error
 * string, then passes true to vencedores.setEnabled on the same activity.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.vencedores;

public class WinnerDetailsErrorListener implements Response.ErrorListener {
    public final vencedores activity;

    public WinnerDetailsErrorListener(vencedores activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, R.string.aconteceuerror, Toast.LENGTH_SHORT).show();
        vencedores.setEnabled(activity, Boolean.valueOf(true));
    }
}
