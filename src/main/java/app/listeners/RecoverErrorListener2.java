package app.listeners;

import com.galrelix.roletapremiada.recuperar2;

public class RecoverErrorListener2 implements c.a.b.s.a_2 {
    public final recuperar2 recoverActivity;

    public RecoverErrorListener2(recuperar2 recoverActivity) {
        this.recoverActivity = recoverActivity;
    }

    @Override
    public void a(c.a.b.w error) {
        // On any error, only the enabled state is restored. Nothing is shown to the user.
        recuperar2.setEnabled(recoverActivity, true);
    }
}
