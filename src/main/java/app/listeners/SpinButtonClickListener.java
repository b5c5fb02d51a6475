/*
 * Handles the spin button in roleta. With spins left, it opens a cancelable box dialog with three
 * choices labelled with the abrir text plus 1x, 10x or 50x, and each choice goes to its own
 * listener. With no spins left, it hands off to showNoTicketsDialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.util.StringUtils;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinButtonClickListener implements View.OnClickListener {
    public final roleta activity;
    public SpinButtonClickListener(roleta f) { activity = f; }

    @Override
    public void onClick(View v) {
        // With a spin count of 0, the no-spins dialog opens instead of the box dialog.
        if (roleta.getSpins(activity) == 0) {
            activity.showNoTicketsDialog();
        } else {
            // Only a count of exactly 0 is kept out of this branch, so a negative count would also
            // open this dialog.
            AlertDialog.Builder alert_dialog_box = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
            alert_dialog_box.setTitle(activity.getString(R.string.querquantas));
            StringBuilder sb = new StringBuilder();
            StringUtils.appendString(activity, R.string.caixa1, sb, "\n");
            StringUtils.appendString(activity, R.string.caixa2, sb, "\n");
            sb.append(activity.getString(R.string.caixa3));
            alert_dialog_box.setMessage(sb.toString());
            alert_dialog_box.setIcon(R.drawable.caixa);
            // Cancelable, unlike the shop and error dialogs, so back-press closes it without
            // triggering any of the three choices.
            alert_dialog_box.setCancelable(true);
            alert_dialog_box.setNeutralButton(activity.getString(R.string.abrir) + " 1x", new RoletaResetListener(this));
            alert_dialog_box.setNegativeButton(activity.getString(R.string.abrir) + " 10x", new RoletaSpinClickListener(this));
            alert_dialog_box.setPositiveButton(activity.getString(R.string.abrir) + " 50x", new AdWatchClickListener(this));
            alert_dialog_box.show();
        }
    }
}
