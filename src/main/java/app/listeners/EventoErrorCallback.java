package app.listeners;

import android.widget.Toast;

import c.a.b.s.a_2;
import c.a.b.w;

import com.galrelix.roletapremiada.evento;

public class EventoErrorCallback implements a_2 {
    public final evento evento;

    public EventoErrorCallback(evento evento) {
        this.evento = evento;
    }

    @Override
    public void a(w error) {
        Toast.makeText(evento, "Error!", Toast.LENGTH_LONG).show();
        evento.finish();
    }
}
