package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

/**
 * Errors from this request are ignored, and the activity argument is unused.
 */
public class MainErrorListener implements c.a.b.s.a_2 {
    public MainErrorListener(MainActivity f) {}
    @Override public void a(c.a.b.w e) {}
}
