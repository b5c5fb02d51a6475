/*
 * Volley error listener that shows the generic error toast and sets evento ready again, so another
 * row can be tapped. Unlike EventoErrorCallback, it keeps the activity open.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.evento;

public class EventoPanelErrorCallback implements Response.ErrorListener {
    public final evento evento;

    public EventoPanelErrorCallback(evento evento) {
        this.evento = evento;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(evento, evento.getString(R.string.aconteceuerror), Toast.LENGTH_SHORT).show();
        evento.setReady(evento, true);
    }
}
