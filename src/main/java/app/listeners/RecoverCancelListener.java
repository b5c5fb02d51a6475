/*
 * Dialog button handler built by RecoverResponseListener; when pressed, it reaches the recuperar2
 * screen through that parent's activity field and calls recuperar2.setEnabled with true.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.recuperar2;

public class RecoverCancelListener implements DialogInterface.OnClickListener {
    public final RecoverResponseListener parent;

    public RecoverCancelListener(RecoverResponseListener recoverResponseListener) {
        this.parent = recoverResponseListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        recuperar2.setEnabled(parent.activity, Boolean.valueOf(true));
    }
}
