package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

import java.util.Timer;

public class SplashErrorListener implements c.a.b.s.a_2 {
    public final MainActivity mainActivity;

    public SplashErrorListener(MainActivity mainActivity){
        this.mainActivity = mainActivity;
    }

    /**
     * Any error retries account verification after 3000 ms. Each error creates a new Timer.
     */
    @Override
    public void a(c.a.b.w error) {
        Timer t = new Timer();
        t.schedule(new DelayedStartTask(this),3000);
    }
}
