package app.listeners;

import android.widget.Toast;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.vencedores;

public class WinnersErrorListener2 implements c.a.b.s.a_2 {
    public final vencedores activity;

    public WinnersErrorListener2(vencedores activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.w error) {
        Toast.makeText(activity, R.string.aconteceuerror, Toast.LENGTH_SHORT).show();
        vencedores.setEnabled(activity, Boolean.valueOf(true));
    }
}
