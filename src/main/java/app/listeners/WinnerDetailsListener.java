/*
 * Shows a winner's details on the vencedores screen. The constructor keeps the title, resgate,
 * moedasUsadas and calendario values supplied by the caller. The reply adds four "#"-separated
 * fields that are appended under the detalhes heading. Both outcomes set the vencedores enabled
 * state back to true.
 */
package app.listeners;

import android.app.AlertDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.vencedores;

public class WinnerDetailsListener implements Response.Listener {
    public final vencedores activity;

    public final String calendario;

    public final String moedasUsadas;

    public final String resgate;
    public final String msg;

    public WinnerDetailsListener(vencedores activity, String msg, String resgate, String moedasUsadas, String calendario) {
        this.activity = activity;
        this.msg = msg;
        this.resgate = resgate;
        this.moedasUsadas = moedasUsadas;
        this.calendario = calendario;
    }

    @Override
    public void onResponse(Object response) {
        String string = (String) response;
        // Limit -1 keeps empty trailing fields, so "10#2##" still counts as four.
        String[] vetor = string.split("#", -1);
        if (vetor.length >= 4) {
            AlertDialog alert = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle).create();
            alert.setIcon(R.drawable.perfil);
            alert.setTitle(msg);
            // Fields past index 3 are not shown.
            alert.setMessage(new StringBuilder().append(activity.getString(R.string.resgatou)).append(resgate).append("\n").append(activity.getString(R.string.moedasusados)).append(moedasUsadas).append("\n").append(activity.getString(R.string.data)).append(calendario).append("\n\n").append(activity.getString(R.string.detalhes)).append("\n").append(activity.getString(R.string.pontosofertas)).append(vetor[0]).append("\n").append(activity.getString(R.string.videosassistidos)).append(vetor[1]).append("\n").append(activity.getString(R.string.comissao)).append(vetor[2]).append("\n").append(activity.getString(R.string.usuariodesde)).append(vetor[3]).toString());
            // NoOpClickListener does nothing, so OK only closes the dialog.
            alert.setButton("OK!", new NoOpClickListener(this));
            alert.show();
            vencedores.setEnabled(activity, true);
        } else {
            // Fewer than four fields ends here with the aconteceuerror toast.
            Toast.makeText(activity, R.string.aconteceuerror, Toast.LENGTH_SHORT).show();
            vencedores.setEnabled(activity, Boolean.valueOf(true));
        }
    }
}
