package app.listeners;

import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.recuperar2;

public class RecoverResponseListener implements c.a.b.s.b_2 {
    public final recuperar2 activity;

    public RecoverResponseListener(recuperar2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        final String string = (String) response;
        if (string.contains("#")) {
            String[] split = string.split("#");
            a.b.i.a.l.a_2 builder = new a.b.i.a.l.a_2(activity);
            builder.a_5.f = activity.getString(R.string.alert);
            builder.a_5.h = new StringBuilder().append(activity.getString(R.string.youconfirm)).append("\n").append(activity.getString(R.string.nome_ou_apelido)).append(": ").append(split[0]).append("\n").append("Email").append(": ").append(split[1]).append("\n").append(activity.getString(R.string.fichas)).append(": ").append(split[2]).append("\n").append(activity.getString(R.string.moedas)).append(": ").append(split[3]).toString();
            builder.b(activity.getString(R.string.sim), new RecoverConfirmListener(this));
            builder.a(activity.getString(R.string.nao), new RecoverConfirmListener2(this));
            builder.a_5.r = false;
            builder.b();
        } else if (string.equals("1")) {
            Toast.makeText(activity, R.string.dadosja, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "Error!", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
