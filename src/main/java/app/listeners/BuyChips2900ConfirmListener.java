/*
 * Yes button of the 2900-chip confirmation; it calls buyPackage(2900) on the shop screen, which it
 * reaches through the click listener that created this dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.galrelix.roletapremiada.loja;

public class BuyChips2900ConfirmListener implements DialogInterface.OnClickListener
{
	public final BuyChips2900ClickListener buyChipsClick;

	public BuyChips2900ConfirmListener(BuyChips2900ClickListener click)
	{
		this.buyChipsClick = click;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.buyChipsClick.shopScreen.buyPackage(2900);
	}
}
