/*
 * Handles a tap on the 2350-chip package in the shop by comparing the balance that loja.getChips
 * reports against the price. With enough chips it shows a confirmation that cannot be cancelled;
 * its yes button runs BuyChips2350ConfirmListener and its no button runs Buy2350CancelListener.
 * Otherwise it shows an insufficient-chips dialog that names the amount needed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.util.StringUtils;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class BuyChips2350ClickListener implements View.OnClickListener
{
	public final loja shopScreen;

	public BuyChips2350ClickListener(loja lj)
	{
		this.shopScreen = lj;
	}

	@Override
	public void onClick(View view)
	{
		// The bound is inclusive: a balance of exactly 2350 opens the confirmation, while 2349
		// goes to the insufficient branch.
		if (loja.getChips(this.shopScreen) >= 2350)
		{
			AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this.shopScreen, R.style.MyAlertDialogStyle);
			confirmDialog.setTitle(this.shopScreen.getString(R.string.confirmarcompra));
			confirmDialog.setIcon(R.drawable.moedas);
			confirmDialog.setMessage(this.shopScreen.getString(R.string.trintamil));
			confirmDialog.setCancelable(false);
			confirmDialog.setPositiveButton(this.shopScreen.getString(R.string.sim), new BuyChips2350ConfirmListener(this));
			confirmDialog.setNegativeButton(this.shopScreen.getString(R.string.nao), new Buy2350CancelListener(this));
			confirmDialog.show();
		}
		else
		{
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.shopScreen, R.style.MyAlertDialogStyle);
			// The dialog is created from the builder so that setCanceledOnTouchOutside and
			// setButton can be called on the dialog itself.
			AlertDialog insufficientDialog = dialogBuilder.create();
			insufficientDialog.setCanceledOnTouchOutside(false);
			insufficientDialog.setTitle(this.shopScreen.getString(R.string.fichasinsuficientes));
			insufficientDialog.setIcon(R.drawable.fichaa);
			StringBuilder messageBuilder = new StringBuilder();
			// The text " 2350 " and the builder go to appendString together with epreciso, and
			// epreciso2 is appended after whatever that call adds.
			StringUtils.appendString(this.shopScreen, R.string.epreciso, messageBuilder, " 2350 ");
			messageBuilder.append(this.shopScreen.getString(R.string.epreciso2));
			insufficientDialog.setMessage(messageBuilder.toString());
			insufficientDialog.setButton("OK", new Buy2350OkListener(this));
			insufficientDialog.show();
		}
	}
}
