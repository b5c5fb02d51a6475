/*
 * Receives a '#'-separated string reply for one player's details and shows it in an AlertDialog on
 * the evento activity, titled with the name given at construction. A reply that is too short
 * produces the generic error toast instead. Both outcomes call setReady(true), which restores the
 * flag EventoItemClickListener clears before requesting details, so the list accepts the next tap.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.evento;

public class EventoDetailsCallback implements Response.Listener {
    public final evento evento;
    public final String title;

    public EventoDetailsCallback(evento evento, String title) {
        this.evento = evento;
        this.title = title;
    }

    @Override
    public void onResponse(Object result) {
        String val = (String) result;
        // The -1 limit keeps trailing empty fields, so "a#b#c#d#e#f#" yields 7 elements with an
        // empty last one instead of 6, and it still passes the length check. Fields after the
        // seventh are ignored.
        String[] n = val.split("#", -1);
        // A reply with fewer than seven '#'-separated fields shows the generic error toast
        // instead of details.
        if (n.length >= 7) {
            // 4 goes under totalmoedas, 6 resgatou, 0 pontosofertas, 1 videosassistidos, 5
            // convidou, 2 comissao and 3 usuariodesde. Empty fields are kept.
            AlertDialog alert = new AlertDialog.Builder(evento, R.style.MyAlertDialogStyle).create();
            // The dialog is created and filled on every reply; nothing is reused between taps.
            alert.setIcon(R.drawable.perfil);
            alert.setTitle(title);

            StringBuilder message = new StringBuilder();
            message.append(evento.getString(R.string.detalhes)).append("\n");
            message.append(evento.getString(R.string.totalmoedas)).append(" ");
            message.append(n[4]).append("\n");
            message.append(evento.getString(R.string.resgatou)).append(" ");
            message.append(n[6]).append(" ");
            message.append(evento.getString(R.string.moedas)).append("\n");

            message.append(evento.getString(R.string.pontosofertas)).append(n[0]).append("\n");
            message.append(evento.getString(R.string.videosassistidos)).append(n[1]).append("\n");

            message.append(evento.getString(R.string.convidou)).append(" ");
            message.append(n[5]).append("\n");
            message.append(evento.getString(R.string.comissao)).append(n[2]).append("\n");
            message.append(evento.getString(R.string.usuariodesde)).append(n[3]);

            alert.setMessage(message.toString());
            // The OK! button closes the dialog, and DetailsDialogOkListener adds no further
            // action.
            alert.setButton("OK!", new DetailsDialogOkListener(this));
            alert.show();
            // Ready is restored only after show(), once the dialog is on screen.
            evento.setReady(evento, true);
        } else {
            // A short reply, for example "a#b#c" with 3 fields, lands here, and nothing is shown
            // apart from the toast.
            Toast.makeText(evento, evento.getString(R.string.aconteceuerror), Toast.LENGTH_SHORT).show();
            evento.setReady(evento, true);
        }
    }
}
