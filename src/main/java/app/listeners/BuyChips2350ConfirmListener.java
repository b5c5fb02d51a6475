/*
 * Yes button of the 2350-chip confirmation; it leaves the purchase to loja.buyPackage with the
 * amount 2350, on the shop screen held by the owning click listener.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.loja;

public class BuyChips2350ConfirmListener implements DialogInterface.OnClickListener
{
	public final BuyChips2350ClickListener owner;

	public BuyChips2350ConfirmListener(BuyChips2350ClickListener buyChipsClick)
	{
		this.owner = buyChipsClick;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.owner.shopScreen.buyPackage(2350);
	}
}
