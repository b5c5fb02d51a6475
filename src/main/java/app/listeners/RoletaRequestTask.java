/*
 * Periodic runnable on the roleta screen. It sends the coins-and-spins request only when no other
 * request is pending, then schedules its own next run.
 */
package app.listeners;

import com.galrelix.roletapremiada.roleta;

public class RoletaRequestTask implements Runnable {
    public final roleta roletaActivity;

    public RoletaRequestTask(roleta roletaActivity) {
        this.roletaActivity = roletaActivity;
    }

    @Override
    public void run(){
        if (roleta.getPendingRequests(roletaActivity) == 0) {
            UserInfoRequest3 coinsRequest = new UserInfoRequest3(RoletaRequestTask.this, 1, roleta.getAttUrl(roletaActivity), new CoinsResponseListener(RoletaRequestTask.this), new CoinsErrorListener(RoletaRequestTask.this));
            a.b.b.a.a.a_2.d(roletaActivity).add(coinsRequest);
        }
        // The next run is scheduled even when the request is skipped, so polling goes on while
        // requests are still outstanding.
        roleta.runScheduleRefresh(roletaActivity);
    }
}
