package app.listeners;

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
		roleta.setSpins(this.rouletteScreen, resultText);
		if (resultText.equals("0"))
		{
			roleta.setLoading(this.rouletteScreen, 0);
			this.rouletteScreen.loadingView.setVisibility(4);
			this.rouletteScreen.spinButton.setVisibility(0);
			this.rouletteScreen.refreshSpins();
		}
		else if (!resultText.isEmpty())
		{
			roleta.setSpins(this.rouletteScreen, resultText);
			roleta.startSpin(this.rouletteScreen);
		}
		else
		{
			this.rouletteScreen.loadingView.setVisibility(4);
			this.rouletteScreen.spinButton.setVisibility(0);
			roleta.setLoading(this.rouletteScreen, 0);
			StringUtils.showToast(this.rouletteScreen, R.string.aconteceuerror, this.rouletteScreen, 0);
			roleta.setSpins(this.rouletteScreen, "0");
		}
	}
}
