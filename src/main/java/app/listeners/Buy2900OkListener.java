/*
 * Empty click handler for the OK button of the 2900-chip insufficient-chips dialog, so pressing it
 * only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class Buy2900OkListener implements DialogInterface.OnClickListener
{
	public Buy2900OkListener(BuyChips2900ClickListener click)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
