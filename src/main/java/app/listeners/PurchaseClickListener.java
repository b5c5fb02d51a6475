/*
 * Click handler for the shop's 75-chip purchase. With enough chips it asks for confirmation; the
 * yes button runs ConfirmPurchaseListener and the no button does nothing. Otherwise it shows a
 * shortfall notice whose message is assembled from the epreciso and epreciso2 strings, with the
 * text " 75 " passed to StringUtils.appendString alongside the first.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.util.StringUtils;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class PurchaseClickListener implements View.OnClickListener {
    public final loja shop;

    public PurchaseClickListener(loja shop) {
        this.shop = shop;
    }

    @Override
    public void onClick(View v) {
        // Exactly 75 chips is enough; 74 shows the shortfall notice instead.
        if (loja.getChips(shop) >= 75) {

            AlertDialog.Builder builder = new AlertDialog.Builder(shop,R.style.MyAlertDialogStyle);
            builder.setTitle(shop.getString(R.string.confirmarcompra));
            builder.setIcon(R.drawable.moedas);

            builder.setMessage(shop.getString(R.string.mil));
            // setCancelable(false) blocks back presses and outside touches, so the user has to
            // answer yes or no.
            builder.setCancelable(false);
            builder.setPositiveButton(shop.getString(R.string.sim), new ConfirmPurchaseListener(this));
            builder.setNegativeButton(shop.getString(R.string.nao), new CancelPurchaseListener(this));

            // create and show the alert dialog
            builder.show();

        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(shop,R.style.MyAlertDialogStyle).create();
            // Only outside touches are blocked here; the back key can still close the notice.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setTitle(shop.getString(R.string.fichasinsuficientes));
            alertDialog.setIcon(R.drawable.fichaa);
            StringBuilder msgBuilder = new StringBuilder();
            // The 75 in this message is a separate literal from the threshold above, so changing
            // the price means updating both.
            StringUtils.appendString(shop, R.string.epreciso, msgBuilder," 75 ");
            msgBuilder.append(shop.getString(R.string.epreciso2));
            alertDialog.setMessage(msgBuilder.toString());
            alertDialog.setButton("OK", new InsufficientChipsDismissListener(this));
            alertDialog.show();
        }
    }
}
