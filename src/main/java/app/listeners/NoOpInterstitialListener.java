/*
 * ironSource interstitial listener for the roulette screen in which every callback is empty. Ad
 * readiness, load and show failures, opening, closing and clicks all produce no action, and the
 * constructor does not keep the screen.
 */
package app.listeners;

import com.galrelix.roletapremiada.roleta;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class NoOpInterstitialListener implements InterstitialListener
{
	public NoOpInterstitialListener(roleta rouletteScreen)
	{
	}

	@Override
	public void onInterstitialAdReady()
	{
	}

	@Override
	public void onInterstitialAdLoadFailed(IronSourceError error)
	{
	}

	@Override
	public void onInterstitialAdOpened()
	{
	}

	@Override
	public void onInterstitialAdShowFailed(IronSourceError error)
	{
	}

	@Override
	public void onInterstitialAdShowSucceeded()
	{
	}

	@Override
	public void onInterstitialAdClosed()
	{
	}

	@Override
	public void onInterstitialAdClicked()
	{
	}
}
