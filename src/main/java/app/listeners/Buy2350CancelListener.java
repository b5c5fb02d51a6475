/*
 * Empty click handler for the cancel button of the 2350-chip purchase confirmation, so pressing it
 * only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class Buy2350CancelListener implements DialogInterface.OnClickListener
{
	public Buy2350CancelListener(BuyChips2350ClickListener buyChipsClick)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
