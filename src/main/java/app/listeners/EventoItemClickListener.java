/*
 * Turns a tap on a list row into a details request for that row's name. evento's ready flag allows
 * one request at a time, and EventoDetailsCallback and EventoPanelErrorCallback set it back to
 * true.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.galrelix.roletapremiada.evento;

public class EventoItemClickListener implements AdapterView.OnItemClickListener {
    public final evento evento;

    public EventoItemClickListener(evento evento) {
        this.evento = evento;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose name or points read "vazio" in any letter case are ignored, as are all taps
        // while a request is pending.
        if (evento.isReady(evento) &&
                !evento.getNames(evento)[position].toLowerCase().equals("vazio") &&
                !evento.getPoints(evento)[position].toLowerCase().equals("vazio")) {
            // The flag is cleared before the request, so a second tap during the wait does
            // nothing.
            evento.setReady(evento, false);
            String name = evento.getNames(evento)[position];
            evento.requestDetails(evento, name);
        }
    }
}
