/*
 * Hands an interstitial ad received from AppLovin to the roulette screen through
 * roleta.setInterstitialAd; a failed load does nothing.
 */
package app.listeners;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.galrelix.roletapremiada.roleta;

public class AdLoadListener implements AppLovinAdLoadListener
{
	public final roleta rouletteScreen;

	public AdLoadListener(roleta rt)
	{
		this.rouletteScreen = rt;
	}

	@Override
	public void adReceived(AppLovinAd appLovinAd)
	{
		roleta.setInterstitialAd(this.rouletteScreen, appLovinAd);
	}

	@Override
	public void failedToReceiveAd(int i)
	{
	}
}
