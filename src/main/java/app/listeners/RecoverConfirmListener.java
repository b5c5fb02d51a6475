/*
 * Confirm button handler on the recovery dialog that calls recuperar2.triggerRecover on the
 * activity held by its owning RecoverResponseListener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.recuperar2;

public class RecoverConfirmListener implements DialogInterface.OnClickListener {
    public final RecoverResponseListener owner;

    public RecoverConfirmListener(RecoverResponseListener owner){
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        recuperar2.triggerRecover(owner.activity);
    }
}
