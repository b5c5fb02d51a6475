package app.listeners;

import com.galrelix.roletapremiada.roleta;

public class RoletaRefreshTask implements Runnable {
    public final roleta roletaActivity;

    public RoletaRefreshTask(roleta roletaActivity){
        this.roletaActivity = roletaActivity;
    }

    /**
     * Points are refreshed before spins on every run.
     */
    @Override
    public void run(){
        roleta.incrementAdCounter(roletaActivity);
        roleta.runStartBlink(roletaActivity);
    }
}
