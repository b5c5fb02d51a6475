package app.listeners;

import com.galrelix.roletapremiada.roleta;

/**
 * Ignores the reply body entirely.
 */
public class RoletaEmptyResponseListener implements c.a.b.s.b_2<String> {

    public RoletaEmptyResponseListener(roleta activity){

    }

    @Override
    public void a(String response) {

    }
}
