package app.listeners;

import com.galrelix.roletapremiada.roleta;

public class RoletaRefreshTask implements Runnable {
    public final roleta roletaActivity;

    public RoletaRefreshTask(roleta roletaActivity){
        this.roletaActivity = roletaActivity;
    }

    /**
     * Counts one banner tick, then blinks the arrow again.
     */
    @Override
    public void run(){
        roleta.incrementAdCounter(roletaActivity);
        roleta.runStartBlink(roletaActivity);
    }
}
