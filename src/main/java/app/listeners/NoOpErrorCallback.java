package app.listeners;

import com.galrelix.roletapremiada.roleta;

/**
 * Errors are dropped: nothing is shown and nothing is retried.
 */
public class NoOpErrorCallback implements c.a.b.s.a_2 {
    public NoOpErrorCallback(roleta roleta) {
    }

    @Override
    public void a(c.a.b.w volleyError) {

    }
}
