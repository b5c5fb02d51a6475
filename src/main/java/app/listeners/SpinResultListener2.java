/*
 * Handles the text reply to a spin request and stores it on the roulette screen before branching.
 * "0" resets the controls and shows the no-tickets dialog. Any other non-empty value starts the
 * spin through runSpin. An empty reply restores the controls, shows an error toast and stores "0".
 */
package app.listeners;

import android.widget.Toast;

import app.util.StringUtils;

import com.android.volley.Response;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinResultListener2 implements Response.Listener
{
	public final roleta rouletteScreen;

	public SpinResultListener2(roleta rt)
	{
		this.rouletteScreen = rt;
	}

	@Override public void onResponse(Object response)
	{
		String resultText = (String)response;
		roleta.setSpinResult(this.rouletteScreen, resultText);
		// This is an exact text comparison, so " 0" or "00" count as results and go to runSpin.
		if (resultText.equals("0"))
		{
			roleta.setPendingRequests(this.rouletteScreen, 0);
			// 4 is View.INVISIBLE and 0 is View.VISIBLE.
			this.rouletteScreen.loadingView.setVisibility(4);
			this.rouletteScreen.spinButton.setVisibility(0);
			this.rouletteScreen.showNoTicketsDialog();
		}
		else if (!resultText.isEmpty())
		{
			roleta.setSpinResult(this.rouletteScreen, resultText);
			roleta.runSpin(this.rouletteScreen);
		}
		else
		{
			this.rouletteScreen.loadingView.setVisibility(4);
			this.rouletteScreen.spinButton.setVisibility(0);
			roleta.setPendingRequests(this.rouletteScreen, 0);
			StringUtils.showToast(this.rouletteScreen, R.string.aconteceuerror, this.rouletteScreen, Toast.LENGTH_SHORT);
			roleta.setSpinResult(this.rouletteScreen, "0");
		}
	}
}
