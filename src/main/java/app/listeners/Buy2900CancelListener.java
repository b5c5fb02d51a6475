/*
 * Empty click handler for the cancel button of the 2900-chip purchase confirmation, so pressing it
 * only closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

public class Buy2900CancelListener implements DialogInterface.OnClickListener
{
	public Buy2900CancelListener(BuyChips2900ClickListener click)
	{
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
	}
}
