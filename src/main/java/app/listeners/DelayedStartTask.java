/*
 * Timer task that, when run, calls MainActivity.verifyAccount with the activity held by the owning
 * SplashErrorListener, which retries account verification.
 */
package app.listeners;

import com.galrelix.roletapremiada.MainActivity;

import java.util.TimerTask;

public class DelayedStartTask extends TimerTask {
    public final SplashErrorListener owner;

    public DelayedStartTask(SplashErrorListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        MainActivity.verifyAccount(owner.mainActivity);
    }
}
