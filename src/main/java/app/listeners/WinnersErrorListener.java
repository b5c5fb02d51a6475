package app.listeners;

import com.galrelix.roletapremiada.vencedores;

public class WinnersErrorListener implements c.a.b.s.a_2 {
    public final vencedores winnersActivity;

    public WinnersErrorListener(vencedores winnersActivity) {
        this.winnersActivity = winnersActivity;
    }

    /**
     * Any error closes the winners screen.
     */
    @Override
    public void a(c.a.b.w error) {
        winnersActivity.finish();
    }
}
