/*
 * Volley error listener for evento. It shows a long "Error!" toast and then finishes the activity,
 * so any failed request it is attached to closes that screen.
 */
package app.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.galrelix.roletapremiada.evento;

public class EventoErrorCallback implements Response.ErrorListener {
    public final evento evento;

    public EventoErrorCallback(evento evento) {
        this.evento = evento;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(evento, "Error!", Toast.LENGTH_LONG).show();
        evento.finish();
    }
}
