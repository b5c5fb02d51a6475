/*
 * Empty click handler for the OK button of the 2350-chip insufficient-chips dialog, so pressing it
 * only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class Buy2350OkListener implements DialogInterface.OnClickListener
{
	public Buy2350OkListener(BuyChips2350ClickListener buyChipsClick)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
