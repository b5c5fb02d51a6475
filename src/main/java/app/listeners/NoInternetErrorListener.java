/*
 * Handles a failed profile request by restoring the profile screen's controls and showing a
 * no-internet dialog whose Ok button runs RestartBoxClickListener.
 */
package app.listeners;

import android.app.AlertDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.perfil;

public class NoInternetErrorListener implements Response.ErrorListener
{
	public final perfil profileScreen;

	public NoInternetErrorListener(perfil prof)
	{
		this.profileScreen = prof;
	}

	@Override
	public void onErrorResponse(VolleyError error)
	{
		// Hides the progress bar (4 is View.INVISIBLE) and re-enables both change buttons so the
		// user can submit again.
		perfil.getProgressBar(this.profileScreen).setVisibility(4);
		perfil.getChangeEmailButton(this.profileScreen).setEnabled(true);
		perfil.getChangeNicknameButton(this.profileScreen).setEnabled(true);
		AlertDialog.Builder errorBuilder = new AlertDialog.Builder(this.profileScreen, R.style.MyAlertDialogStyle);
		AlertDialog dialog = errorBuilder.create();
		dialog.setTitle(this.profileScreen.getString(R.string.semnet));
		dialog.setMessage(this.profileScreen.getString(R.string.pareceseminternet));
		// The dialog cannot be dismissed by tapping outside, so the Ok handler always runs.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setButton("Ok", new RestartBoxClickListener(this));
		dialog.show();
	}
}
