package app.listeners;

import com.galrelix.roletapremiada.offers;

public class NoOpRewardListener implements c.e.c.f.W {
    public NoOpRewardListener(offers offers) {
    }

    @Override
    public void a(boolean available) {
    }

    @Override
    public void a(c.e.c.e.l placement) {
    }

    @Override
    public void b(c.e.c.d.b_2 error) {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void b(c.e.c.e.l placement) {
    }
}
