/*
 * Positive button of the 750-chip purchase confirmation; it reaches the store through the
 * Buy750ClickListener holder and calls buyPackage(750).
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.loja;

public class PurchaseLargeConfirmListener implements DialogInterface.OnClickListener {
    public final Buy750ClickListener holder;

    public PurchaseLargeConfirmListener(Buy750ClickListener buyClickListener) {this.holder = buyClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        holder.store.buyPackage(750);
    }
}
