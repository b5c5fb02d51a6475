/*
 * Positive button of the 75-chip purchase confirmation built by PurchaseClickListener; a click
 * calls buyPackage(75) on the shop activity held by that listener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.loja;

public class ConfirmPurchaseListener implements DialogInterface.OnClickListener {
    public final PurchaseClickListener clickListener;

    public ConfirmPurchaseListener(PurchaseClickListener buyClickListener) {this.clickListener = buyClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        clickListener.shop.buyPackage(75);
    }
}
