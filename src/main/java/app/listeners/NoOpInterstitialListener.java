package app.listeners;

import com.galrelix.roletapremiada.roleta;

public class NoOpInterstitialListener implements c.e.c.f.m
{
	public NoOpInterstitialListener(roleta rouletteScreen)
	{
	}

	@Override
	public void a()
	{
	}

	@Override
	public void a(c.e.c.d.b_2 error)
	{
	}

	@Override
	public void b()
	{
	}

	@Override
	public void c(c.e.c.d.b_2 error)
	{
	}

	@Override
	public void e()
	{
	}

	@Override
	public void f()
	{
	}

	@Override
	public void onInterstitialAdClicked()
	{
	}
}
