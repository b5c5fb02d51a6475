package app.listeners;

import android.widget.Toast;

import c.a.b.s.a_2;
import c.a.b.w;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.evento;

public class EventoPanelErrorCallback implements a_2 {
    public final evento evento;

    public EventoPanelErrorCallback(evento evento) {
        this.evento = evento;
    }

    @Override
    public void a(w error) {
        Toast.makeText(evento, evento.getString(R.string.aconteceuerror), Toast.LENGTH_SHORT).show();
        evento.setReady(evento, true);
    }
}
