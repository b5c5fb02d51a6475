/*
 * Performs the 1500-chip purchase when the confirm dialog's yes button is pressed, by calling
 * buyPackage(1500) on the loja its owner holds.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.loja;

public class ConfirmBuy1500Listener implements DialogInterface.OnClickListener {
    public final Buy1500ClickListener owner;
    public ConfirmBuy1500Listener(Buy1500ClickListener f) { owner = f; }

    @Override
    public void onClick(DialogInterface d, int id) {
        owner.store.buyPackage(1500);
    }
}
