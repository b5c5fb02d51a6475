package app.listeners;

import c.a.b.s.a_2;
import c.a.b.w;

import com.galrelix.roletapremiada.roleta;

/**
 * Drops the error and leaves the roleta state unchanged.
 */
public class RoletaErrorIgnoreCallback implements a_2 {
    public RoletaErrorIgnoreCallback(roleta roleta) {
    }

    @Override
    public void a(w error) {
    }
}
