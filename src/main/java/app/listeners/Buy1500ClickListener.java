/*
 * Handles a click on the 1500-chip package in loja by reading the chip count and opening one of
 * two dialogs. Enough chips opens a yes/no confirm whose yes button goes to
 * ConfirmBuy1500Listener, which calls buyPackage(1500) on the same loja. Too few chips opens a
 * notice that names the 1500 amount.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class Buy1500ClickListener implements View.OnClickListener {
    public final loja store;
    public Buy1500ClickListener(loja f) { store = f; }
    @Override
    public void onClick(View v) {
        // 1500 chips or more opens a confirm dialog. Exactly 1500 qualifies, while 1499 gets the
        // insufficient notice.
        if (loja.getChips(store) >= 1500) {
            AlertDialog.Builder builder = new AlertDialog.Builder(store, R.style.MyAlertDialogStyle);
            builder.setTitle(store.getString(R.string.confirmarcompra));
            builder.setIcon(R.drawable.moedas);
            builder.setMessage(store.getString(R.string.vintemil2));
            // Back-press can't dismiss it, so only yes or no closes the confirm.
            builder.setCancelable(false);
            builder.setPositiveButton(store.getString(R.string.sim), new ConfirmBuy1500Listener(this));
            builder.setNegativeButton(store.getString(R.string.nao), new NoOpBuy1500CancelListener(this));
            builder.show();
        } else {
            AlertDialog alert = new AlertDialog.Builder(store, R.style.MyAlertDialogStyle).create();
            alert.setCanceledOnTouchOutside(false);
            alert.setTitle(store.getString(R.string.fichasinsuficientes));
            alert.setIcon(R.drawable.fichaa);
            StringBuilder sb = new StringBuilder();
            // The spaced literal " 1500 " goes in with the epreciso text, and epreciso2 follows in
            // the same builder.
            app.util.StringUtils.appendString(store, R.string.epreciso, sb, " 1500 ");
            alert.setMessage(sb.append(store.getString(R.string.epreciso2)).toString());
            alert.setButton("OK", new NoOpBuy1500OkListener(this));
            alert.show();
        }
    }
}
