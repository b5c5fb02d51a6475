package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.galrelix.roletapremiada.roleta;

public class RoletaResetListener implements DialogInterface.OnClickListener {
    public final SpinDialogListener holder;

    public RoletaResetListener(SpinDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading view replaces the spin view before resetSpin is requested.
        holder.activity.loadingView.setVisibility(View.VISIBLE);
        holder.activity.spinView.setVisibility(View.INVISIBLE);
        roleta.resetSpin(holder.activity);
    }
}
