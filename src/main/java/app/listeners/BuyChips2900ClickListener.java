/*
 * Handles a tap on the 2900-chip package in the shop by checking the balance from loja.getChips.
 * If the balance is enough, it shows a confirmation that cannot be cancelled, with
 * BuyChips2900ConfirmListener on yes and Buy2900CancelListener on no. If it is short, it shows a
 * dialog that cannot be dismissed by tapping outside, tells the user 2900 chips are needed, and
 * offers an OK button.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.util.StringUtils;

import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.loja;

public class BuyChips2900ClickListener implements View.OnClickListener
{
	public final loja shopScreen;

	public BuyChips2900ClickListener(loja lj)
	{
		this.shopScreen = lj;
	}

	@Override
	public void onClick(View view)
	{
		// Inclusive comparison: 2900 chips qualify, 2899 show the insufficient-chips dialog.
		if (loja.getChips(this.shopScreen) >= 2900)
		{
			AlertDialog.Builder purchaseDialog = new AlertDialog.Builder(this.shopScreen, R.style.MyAlertDialogStyle);
			purchaseDialog.setTitle(this.shopScreen.getString(R.string.confirmarcompra));
			purchaseDialog.setIcon(R.drawable.moedas);
			purchaseDialog.setMessage(this.shopScreen.getString(R.string.quarentamil));
			purchaseDialog.setCancelable(false);
			purchaseDialog.setPositiveButton(this.shopScreen.getString(R.string.sim), new BuyChips2900ConfirmListener(this));
			purchaseDialog.setNegativeButton(this.shopScreen.getString(R.string.nao), new Buy2900CancelListener(this));
			purchaseDialog.show();
		}
		else
		{
			AlertDialog.Builder rejectionDialog = new AlertDialog.Builder(this.shopScreen, R.style.MyAlertDialogStyle);
			// The dialog is built without buttons and then configured directly, with OK added
			// through setButton.
			AlertDialog insufficientDialog = rejectionDialog.create();
			insufficientDialog.setCanceledOnTouchOutside(false);
			insufficientDialog.setIcon(R.drawable.fichaa);
			insufficientDialog.setTitle(this.shopScreen.getString(R.string.fichasinsuficientes));
			StringBuilder messageBuilder = new StringBuilder();
			// The message is assembled in order: whatever appendString adds with epreciso and "
			// 2900 ", then epreciso2.
			StringUtils.appendString(this.shopScreen, R.string.epreciso, messageBuilder, " 2900 ");
			messageBuilder.append(this.shopScreen.getString(R.string.epreciso2));
			insufficientDialog.setMessage(messageBuilder.toString());
			insufficientDialog.setButton("OK", new Buy2900OkListener(this));
			insufficientDialog.show();
		}
	}
}
