package app.listeners;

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
		roleta.setLoading(this.rouletteScreen, 0);
		StringUtils.showToast(this.rouletteScreen, R.string.aconteceuerror, this.rouletteScreen, 0);
	}
}
