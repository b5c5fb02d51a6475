package app.listeners;

import com.galrelix.roletapremiada.offers;

public class NoOpAdListener implements c.e.c.f.O {
    public NoOpAdListener(offers offers) {
    }

    @Override
    public boolean a(int first, int second, boolean flag) {
        return true;
    }

    @Override
    public void e(c.e.c.d.b_2 error) {
    }

    @Override
    public void d(c.e.c.d.b_2 error) {
    }

    @Override
    public void h() {
    }

    @Override
    public void b(boolean available) {
    }

    @Override
    public void g() {
    }
}
