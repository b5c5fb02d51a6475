package com.galrelix.roletapremiada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.applovin.adview.AppLovinAdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ironsource.mediationsdk.IronSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.listeners.PrefsStore;

/** The roulette screen (roleta) as a user reaches it after start-up, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RoletaTest {
	private static final String USER = "u1", NICK = "Jogador1", EMAIL = "jogador@exemplo.com";
	private Host host;
	private ActivityController<roleta> screen;

	@Before
	public void setUp() throws Exception {
		host = new Host();
		MainActivity.country = "IN";
		host.server.createAccount(USER, "senha", NICK, EMAIL);
	}

	@After
	public void tearDown() throws Exception {
		host.stop();
		MainActivity.country = "BR";
	}

	/** The account in the prefs as MainActivity.saveAccountPrefs leaves it, then roleta opened; a null tutorial keeps the pref. */
	private roleta open(Boolean tutorial, boolean sound) {
		PrefsStore p = new PrefsStore(host.app);
		p.editor.putString("usuario", USER).putString("apelido", NICK).putString("acesso", host.server.account(USER).accessToken)
				.putString("email", EMAIL).putBoolean("sim", sound);
		if (tutorial != null)
			p.editor.putBoolean("tutorial", tutorial);
		p.editor.commit();
		screen = Robolectric.buildActivity(roleta.class, new Intent(host.app, roleta.class)).setup();
		return screen.get();
	}

	/** The user changed the account prefs elsewhere and comes back to roleta. */
	private void comeBack(String key, String value) {
		new PrefsStore(host.app).editor.putString(key, value).commit();
		screen.pause().resume();
	}

	/** Lets the 20 s refresh bring the server's spins. */
	private static void refresh(roleta r, int spins) {
		Host.later(20000);
		Host.until(() -> title(r, R.id.giros).equals("" + spins));
	}

	private static void assertNoSpinsDialog(roleta r) {
		assertTrue(Host.dialogText(), Host.dialogText().contains("Suas fichas acabaram"));
		assertEquals(View.VISIBLE, r.spinButton.getVisibility());
	}

	/** A box whose request fails: the wheel comes back and the error toast shows. */
	private static void assertErrorAfter(roleta r, int button) {
		ShadowToast.reset();
		tapBox(r, button);
		Host.until(() -> r.spinButton.getVisibility() == View.VISIBLE);
		assertEquals("Aconteceu um erro. Tente novamente.", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, r.loadingView.getVisibility());
	}

	private static void clickBar(roleta r, int index) {
		BottomNavigationView bar = r.findViewById(R.id.navigation2);
		bar.getChildAt(index).performClick();
		Host.run(100);
	}

	private static int banners(roleta r) {
		int n = 0;
		ViewGroup content = r.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AppLovinAdView)
				n++;
		return n;
	}

	/** Opens roleta, closes the welcome dialog and lets the refresh bring the server's counters. */
	private roleta ready(int coins, int spins, boolean sound) {
		roleta r = open(false, sound);
		Host.until(() -> Host.dialogText().contains("Bem-vindo"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		// The first poll, 5 s after opening, brings a mark and sets the 20 s delay; the one still due
		// 5 s later brings the counters, and the next is 20 s away.
		host.server.setSpins(USER, -1);
		Host.later(5000);
		Host.until(() -> title(r, R.id.giros).equals("-1"));
		host.server.setCoins(USER, coins);
		host.server.setSpins(USER, spins);
		Host.later(5000);
		Host.until(() -> title(r, R.id.giros).equals("" + spins) && title(r, R.id.moedas).equals("" + coins));
		return r;
	}

	/** The next screen of the app started (the storage permission request is skipped). */
	private String nextScreen() {
		for (Intent i; (i = host.nextStarted()) != null;)
			if (i.getComponent() != null)
				return i.getComponent().getClassName();
		return null;
	}

	private static String title(roleta r, int id) {
		return String.valueOf(r.menu.findItem(id).getTitle());
	}

	private static void tapBox(roleta r, int button) {
		r.spinButton.performClick();
		Host.press(button);
	}

	private static void waitResult() {
		Host.until(() -> Host.dialogText().contains("Parabéns"));
	}

	private static int prize() {
		return Integer.parseInt(Host.dialogText().replaceAll(".*Você ganhou (\\d+) moedas.*", "$1"));
	}

	@Test
	public void firstVisitBonusTutorialTokenAndCounters() throws Exception {
		roleta r = open(true, false);
		Host.until(() -> Host.dialogText().contains("Bem-vindo"));
		assertTrue(Host.dialogText().contains("Você recebeu suas fichas do dia."));
		int spins = Integer.parseInt(host.server.setting("initialSpins")) + Integer.parseInt(host.server.setting("dailySpins"));
		assertEquals(spins, host.server.account(USER).spins);
		Host.press(DialogInterface.BUTTON_POSITIVE);
		// tutorial on the first visit; Up closes it
		assertEquals(instrucoes.class.getName(), nextScreen());
		Activity tut = host.open(instrucoes.class);
		assertTrue(Host.texts(tut.findViewById(R.id.instructions_content)).get(0).length() > 20);
		shadowOf(tut).clickMenuItem(android.R.id.home);
		assertTrue(tut.isFinishing());
		// push token with the country
		Host.until(() -> host.server.fcmTokens().containsKey(USER));
		assertEquals(FirebaseInstanceId.getInstance().getToken(), host.server.fcmTokens().get(USER));
		assertEquals("IN", host.server.account(USER).country);
		// counters from att.php, then refreshed while open
		Host.until(() -> title(r, R.id.giros).equals("" + spins));
		host.server.setCoins(USER, 777);
		Host.later(20000);
		Host.until(() -> title(r, R.id.moedas).equals("777"));
		// a second visit the same day: no welcome dialog, no tutorial
		roleta again = open(null, false);
		Host.until(() -> title(again, R.id.moedas).equals("777"));
		Host.run(300);
		assertNull(Host.dialog());
		assertNull(nextScreen());
	}

	@Test
	public void oneBoxSpinPrizeRewardedVideoAndNoSpins() throws Exception {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + host.app.getPackageName() + "/" + R.raw.spin),
				new ShadowMediaPlayer.MediaInfo(3000, 0));
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
		roleta r = ready(0, 5, true);
		r.spinButton.performClick();
		String box = Host.dialogText();
		assertTrue(box, box.contains("Quantas caixas quer abrir?") && box.contains("1x: usa 1 ficha")
				&& box.contains("Abrir 1x") && box.contains("Abrir 10x") && box.contains("Abrir 50x"));
		Host.press(DialogInterface.BUTTON_NEUTRAL);
		Host.until(() -> players.size() == 1);
		assertTrue(players.get(0).isPlaying());
		assertEquals(View.INVISIBLE, r.spinButton.getVisibility());
		waitResult();
		int p = prize();
		assertTrue(p >= 1 && p < 100);
		assertEquals(p, host.server.account(USER).coins);
		assertEquals(4, host.server.account(USER).spins);
		assertEquals("" + p, title(r, R.id.moedas));
		assertEquals("4", title(r, R.id.giros));
		assertEquals(View.VISIBLE, r.spinButton.getVisibility());
		assertFalse(players.get(0).isPlaying());
		// the rewarded video closes without a reward: re-armed 45 s later
		assertTrue(Host.dialogText().contains("Assistir"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertFalse(roleta.getSessionReady(r));
		Host.later(44000);
		assertFalse(roleta.getSessionReady(r));
		Host.later(1000);
		assertTrue(roleta.getSessionReady(r));
		assertTrue(roleta.getRewardedAd(r).isAdReadyToDisplay());
		// the server has no spins left: the no-spins dialog, whose button opens the offers
		host.server.setSpins(USER, 0);
		tapBox(r, DialogInterface.BUTTON_NEUTRAL);
		Host.until(() -> Host.dialog() != null);
		assertNoSpinsDialog(r);
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(offers.class.getName(), nextScreen());
		// no spins on the screen either: the wheel opens that dialog at once
		refresh(r, 0);
		r.spinButton.performClick();
		assertNoSpinsDialog(r);
	}

	@Test
	public void tenAndFiftyBoxesWithInterstitialsSpinAgainAndErrors() throws Exception {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((mp, shadow) -> players.add(mp));
		roleta r = ready(0, 70, false);
		tapBox(r, DialogInterface.BUTTON_NEGATIVE);
		// AppLovin's turn: shown, and the next turn goes to IronSource
		assertFalse(roleta.getAdsReady(r));
		assertEquals(View.INVISIBLE, r.spinButton.getVisibility());
		waitResult();
		int p1 = prize();
		assertTrue(p1 >= 100 && p1 < 500);
		assertEquals(60, host.server.account(USER).spins);
		assertTrue(IronSource.isInterstitialReady());
		Host.press(DialogInterface.BUTTON_POSITIVE);
		// spin again: IronSource's interstitial is shown, the turn goes back to AppLovin
		assertFalse(IronSource.isInterstitialReady());
		assertTrue(roleta.getAdsReady(r));
		waitResult();
		int p2 = prize();
		assertEquals(50, host.server.account(USER).spins);
		assertEquals(p1 + p2, host.server.account(USER).coins);
		assertEquals("" + (p1 + p2), title(r, R.id.moedas));
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		// 50x, then spin again with no spins left
		tapBox(r, DialogInterface.BUTTON_POSITIVE);
		assertFalse(roleta.getAdsReady(r));
		waitResult();
		int p3 = prize();
		assertTrue(p3 >= 500);
		assertEquals(p1 + p2 + p3, host.server.account(USER).coins);
		assertEquals("0", title(r, R.id.giros));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertNoSpinsDialog(r);
		assertTrue(players.isEmpty());
		// too few spins for 10x: at the server, then on the screen
		host.server.setSpins(USER, 15);
		refresh(r, 15);
		host.server.setSpins(USER, 5);
		tapBox(r, DialogInterface.BUTTON_NEGATIVE);
		Host.until(() -> Host.dialogText().contains("Suas fichas acabaram"));
		assertNoSpinsDialog(r);
		refresh(r, 5);
		tapBox(r, DialogInterface.BUTTON_NEGATIVE);
		assertNoSpinsDialog(r);
		// a server error (the account is no longer there), then a network error
		host.server.setSpins(USER, 60);
		refresh(r, 60);
		comeBack("usuario", "outro");
		assertErrorAfter(r, DialogInterface.BUTTON_NEGATIVE);
		assertErrorAfter(r, DialogInterface.BUTTON_POSITIVE);
		System.setProperty("backend.url", "http://127.0.0.1:1");
		assertErrorAfter(r, DialogInterface.BUTTON_NEGATIVE);
		assertErrorAfter(r, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void bottomBarAndOptionsMenu() throws Exception {
		roleta r = ready(1234, 3, false);
		comeBack("apelido", "usuario_77");
		// prizes with the default nickname: the dialog leads to perfil
		clickBar(r, 0);
		assertTrue(Host.dialogText(), Host.dialogText().contains("Apelido ou e-mail inválido"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(perfil.class.getName(), nextScreen());
		comeBack("apelido", NICK);
		comeBack("email", "sem-arroba.com");
		clickBar(r, 0);
		assertTrue(Host.dialogText().contains("Apelido ou e-mail inválido"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(perfil.class.getName(), nextScreen());
		comeBack("email", EMAIL);
		// prizes, rank and invite after an interstitial step; offers without one
		Class<?>[] screens = {resgate.class, rank.class, convite.class, offers.class};
		for (int i = 0; i < 4; i++) {
			boolean loaded = IronSource.isInterstitialReady();
			clickBar(r, i);
			assertEquals(screens[i].getName(), nextScreen());
			assertEquals(i < 3, loaded != IronSource.isInterstitialReady());
		}
		resgate prizes = host.open(resgate.class);
		assertEquals("1234", String.valueOf(resgate.getMenu(prizes).findItem(R.id.moedas_resgate).getTitle()));
		// config while a spin request is pending, then after it
		tapBox(r, DialogInterface.BUTTON_NEUTRAL);
		shadowOf(r).clickMenuItem(R.id.config);
		assertEquals("Espere a roleta parar.", ShadowToast.getTextOfLatestToast());
		waitResult();
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextScreen());
		shadowOf(r).clickMenuItem(R.id.config);
		assertEquals(perfil.class.getName(), nextScreen());
		// giros opens the shop, which shows the spins
		shadowOf(r).clickMenuItem(R.id.giros);
		assertEquals(loja.class.getName(), nextScreen());
		loja shop = host.open(loja.class);
		assertEquals("2", String.valueOf(loja.getOptionsMenu(shop).findItem(R.id.giros_resgate).getTitle()));
	}

	@Test
	public void versionCheckBannersAndBlink() throws Exception {
		host.server.setSetting("latestVersion", "10000");
		roleta r = open(false, false);
		Host.until(() -> Host.dialogText().contains("Bem-vindo"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		Host.later(30000);
		Host.until(() -> Host.dialogText().contains("Em manutenção"));
		assertTrue(Host.dialogText().contains("Estamos em manutenção. Volte em alguns minutos."));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(r.isFinishing());
		host.server.setSetting("latestVersion", "5");
		roleta r2 = open(false, false);
		Host.later(30000);
		Host.until(() -> Host.dialogText().contains("Nova atualização disponível"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		Intent store;
		do
			store = host.nextStarted();
		while (!Intent.ACTION_VIEW.equals(store.getAction()));
		assertEquals(host.server.setting("storeUrl"), store.getDataString());
		assertTrue(r2.isFinishing());
		// up to date: nothing shows; banners keep coming and the logo blinks
		host.server.setSetting("latestVersion", "1");
		roleta r3 = open(false, false);
		assertEquals(1, banners(r3));
		List<Animation> blinks = shadowOf(r3.blinkImage).getAnimations();
		assertTrue(blinks.get(0) instanceof AlphaAnimation);
		Host.later(1500);
		assertEquals(blinks.size() + 1, shadowOf(r3.blinkImage).getAnimations().size());
		Host.later(30000);
		Host.run(1000);
		assertNull(Host.dialog());
		Host.later(160000);
		assertEquals(2, banners(r3));
		assertFalse(r3.isFinishing());
	}
}
