/*
 * Handles a failed spin request in the same way as the roulette error listener. It hides the
 * loading view, makes the spin button visible, resets the pending-request count to 0 and shows a
 * short error toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.roleta;

public class SpinErrorListener implements Response.ErrorListener
{
	public final roleta rouletteScreen;

	public SpinErrorListener(roleta rt)
	{
		this.rouletteScreen = rt;
	}

	@Override public void onErrorResponse(VolleyError error)
	{
		this.rouletteScreen.loadingView.setVisibility(View.INVISIBLE);
		this.rouletteScreen.spinButton.setVisibility(View.VISIBLE);
		roleta.setPendingRequests(this.rouletteScreen, 0);
		StringUtils.showToast(this.rouletteScreen, R.string.aconteceuerror, this.rouletteScreen, Toast.LENGTH_SHORT);
	}
}
