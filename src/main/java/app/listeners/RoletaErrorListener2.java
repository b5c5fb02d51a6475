package app.listeners;

import com.galrelix.roletapremiada.roleta;

/**
 * Ignores every error.
 */
public class RoletaErrorListener2 implements c.a.b.s.a_2 {
    public RoletaErrorListener2(roleta activity){

    }

    @Override
    public void a(c.a.b.w error) {

    }
}
