package app.listeners;

import com.galrelix.roletapremiada.recuperar2;

public class RecoverErrorListener implements c.a.b.s.a_2 {
    public final recuperar2 activity;

    public RecoverErrorListener(recuperar2 activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.b.w error) {
        recuperar2.setEnabled(activity, Boolean.valueOf(true));
    }
}
