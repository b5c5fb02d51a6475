package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import com.galrelix.roletapremiada.roleta;

public class RoletaResetListener implements DialogInterface.OnClickListener {
    public final SpinButtonClickListener holder;

    public RoletaResetListener(SpinButtonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The loading view replaces the spin view before the 1x box is requested.
        holder.activity.loadingView.setVisibility(View.VISIBLE);
        holder.activity.spinButton.setVisibility(View.INVISIBLE);
        roleta.runFetchPoints(holder.activity);
    }
}
