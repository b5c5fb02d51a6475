/*
 * Applies a '#'-separated server reply to the roleta activity. Field 1 becomes the coin count and
 * the moedas menu title, and field 2 becomes the spin count and the giros menu title. Each count
 * is also copied into a text field and marks a spin as pending. For example, "ok#150#12" sets 150
 * coins and 12 spins.
 */
package app.listeners;

import com.android.volley.Response;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class RoletaUpdateHandler implements Response.Listener {
    public final roleta roleta;

    public RoletaUpdateHandler(roleta roleta) {
        this.roleta = roleta;
    }

    @Override
    public void onResponse(Object result) {
        String respuesta2 = (String) result;
        // A reply without '#' changes nothing.
        if (respuesta2.contains("#")) {
            // Without a limit, trailing empty fields are dropped, so "ok#150#" yields 2 elements
            // and the spins block fails on its missing index.
            String[] val = respuesta2.split("#");

            // Each field has its own try, so an invalid coin value such as "x" still lets spins
            // update, and any exception is swallowed.
            try {
                // The title is set before parsing, so a non-numeric value still shows in the menu
                // while the stored count keeps its old value.
                roleta.getMenu(roleta).findItem(R.id.moedas).setTitle(val[1]);
                roleta.setCoins(roleta, Integer.valueOf(val[1]).intValue());
                roleta.pointsText = String.valueOf(roleta.getCoins(roleta));
                roleta.setSpinPending(roleta, true);
            } catch (Exception ignored) {
            }

            try {
                roleta.getMenu(roleta).findItem(R.id.giros).setTitle(val[2]);
                roleta.setSpins(roleta, Integer.valueOf(val[2]).intValue());
                roleta.spinsText = String.valueOf(roleta.getSpins(roleta));
                roleta.setSpinPending(roleta, true);
            } catch (Exception ignored) {
            }
        }
    }
}
