/*
 * Parses the '#'-separated coin-refresh reply that RoletaRequestTask triggers, then pushes the
 * coins and spins into the roleta activity's menu titles and stored state.
 */
package app.listeners;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class CoinsResponseListener implements com.android.volley.Response.Listener<String> {
    public final RoletaRequestTask task;

    public CoinsResponseListener(RoletaRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        // A reply without '#' is ignored entirely, so the refresh delay and both counts stay as
        // they were.
        if (response.contains("#")){
            roleta.setRefreshDelay(task.roletaActivity,20*1000);
            // Indexes 1 and 2 hold coins and spins, so "a#150#7" sets coins to 150 and spins to 7.
            String[] results = response.split("#");
            // Each field has its own try block, so a missing or non-numeric coin field still lets
            // the spin update run. The title is set before Integer.valueOf, so it can show text
            // that then fails to parse.
            try {
                roleta.getMenu(task.roletaActivity).findItem(R.id.moedas).setTitle(results[1]);
                roleta.setCoins(task.roletaActivity,Integer.valueOf(results[1]));
                roleta.pointsText = String.valueOf(roleta.getCoins(task.roletaActivity));
                roleta.setSpinPending(task.roletaActivity,true);
            }
            catch (Exception ex){
                //it failed
            }
            try {
                roleta.getMenu(task.roletaActivity).findItem(R.id.giros).setTitle(results[2]);
                roleta.setSpins(task.roletaActivity,Integer.valueOf(results[2]));
                roleta.spinsText = String.valueOf(roleta.getSpins(task.roletaActivity));
                roleta.setSpinPending(task.roletaActivity,true);
            }
            catch (Exception ex){
                //it failed
            }
        }
    }
}
