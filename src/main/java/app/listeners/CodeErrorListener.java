package app.listeners;

/**
 * Ignores every error, so a failed coins request changes nothing.
 */
public class CodeErrorListener implements c.a.b.s.a_2 {
    public CodeErrorListener(RoletaRequestTask task) {

    }

    @Override
    public void a(c.a.b.w error) {

    }
}
