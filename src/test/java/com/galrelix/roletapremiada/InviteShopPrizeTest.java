/*
 * Exercises the convite, loja and resgate screens against the BackendServer that Host starts,
 * checking both what each screen shows and the account the server keeps. setUp sets the pack
 * labels and store URL, runs MainActivity until it starts roleta, and reads the account name that
 * start saved in prefs. tearDown puts back the MainActivity statics the tests change and stops the
 * Host. Before opening a screen, the helpers copy the server account into roleta's static
 * counters. offline() and online() switch the backend.url property between a closed port and the
 * server.
 */
package com.galrelix.roletapremiada;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.AppBackend;

/** Invite (convite), shop (loja) and prizes (resgate), each through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InviteShopPrizeTest {
	private Host host;
	/**
	 * The account name MainActivity saved under "usuario"; every account() lookup uses it.
	 */
	private String user;

	@Before
	public void setUp() throws Exception {
		host = new Host();
		// These two labels become the first two prize names checked in
		// prizeListShowsPrizesAndCoins, and storeUrl must appear in the invite share text.
		host.server.setSetting("pack94Label", "FREEFIRE 100 DIAMANTES");
		host.server.setSetting("pack314Label", "FREEFIRE 310 DIAMANTES");
		host.server.setSetting("storeUrl", "https://loja.example/roleta");
		// The app's own start: version reply, account creation on the server, prefs, then roleta.
		prefs().edit().putBoolean("nao", false).commit();
		host.open(MainActivity.class);
		// The roleta intent is only waited for and consumed, never opened, so each test starts
		// from its own screen.
		Host.until(() -> {
			Intent next = host.nextStarted();
			return next != null && next.getComponent().getClassName().equals(roleta.class.getName());
		});
		user = prefs().getString("usuario", null);
	}

	@After
	public void tearDown() {
		// Statics outlive the activities: the prize test sets country to "US", so both are reset
		// for the next test.
		MainActivity.country = "BR";
		MainActivity.newAccount = false;
		host.stop();
	}

	// ---- convite ----

	@Test
	public void inviteShowsCopiesAndSharesOwnCode() throws Exception {
		// The code comes from the server account; openInvite waits until the screen shows it, and
		// by then prefs hold it under "referencia" with "checking" false.
		String code = account().referralCode;
		convite screen = openInvite();
		assertEquals(code, prefs().getString("referencia", null));
		assertFalse(prefs().getBoolean("checking", true));

		// A later visit shows the saved code without asking (an ask would fail here and toast).
		offline();
		screen = host.open(convite.class);
		assertEquals(code, screen.myCodeView.getText().toString());
		Host.run(300);
		assertNull(ShadowToast.getLatestToast());

		// Tapping the code copies it to the clipboard and toasts cdcpiado.
		screen.myCodeView.performClick();
		ClipboardManager clip = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals(host.app.getString(R.string.cdcpiado), ShadowToast.getTextOfLatestToast());

		screen.findViewById(R.id.compartilhar).performClick();
		Intent chooser = host.nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real share intent as EXTRA_INTENT; its text must carry both the
		// code and the store URL set in setUp.
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text, text.contains(code) && text.contains("https://loja.example/roleta"));
	}

	@Test
	public void inviteClaimsFriendCode() throws Exception {
		// Created directly on the server, so its referralCode is one the server knows.
		AppBackend.Account friend = host.server.createAccount("amigo", "senha", "Amigo", "amigo@ex.com");
		convite screen = openInvite();
		// Empty and own codes are refused without a server reply: the toast is read right after
		// the click, with no looper run between.
		claim(screen, "");
		assertEquals(host.app.getString(R.string.usevalidecode), ShadowToast.getTextOfLatestToast());
		claim(screen, account().referralCode);
		assertEquals(host.app.getString(R.string.npoeusarseucd), ShadowToast.getTextOfLatestToast());

		// Unknown code and network error: a toast each, and the button sends again afterwards.
		claim(screen, "ZZZZZZ");
		// Server outcomes arrive only as the looper runs, so wait for the toast; claim cleared
		// earlier toasts first.
		Host.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals(host.app.getString(R.string.detectadoerror), ShadowToast.getTextOfLatestToast());
		offline();
		claim(screen, friend.referralCode);
		Host.until(() -> ShadowToast.getLatestToast() != null);
		assertEquals(host.app.getString(R.string.aconteceuerror), ShadowToast.getTextOfLatestToast());
		online();

		// The spaces around the code must not stop the claim.
		claim(screen, " " + friend.referralCode + " ");
		Host.until(() -> Host.dialog() != null);
		assertTrue(Host.dialogText().contains(host.app.getString(R.string.vcrecebeu3000)));
		// A good claim adds 3000 coins to this account on the server, raises the friend's invites
		// to 1 and updates roleta's static pointsText.
		assertEquals(3000, account().coins);
		assertEquals("3000", roleta.pointsText);
		assertEquals(1, friend.invites);
		Host.press(BUTTON_POSITIVE);
		// OK finishes this screen and starts a new convite, which is opened to see the claim
		// inputs hidden.
		assertTrue(screen.isFinishing());
		screen = Host.open(host.nextStarted());
		assertEquals(View.INVISIBLE, screen.receiveButton.getVisibility());
		assertEquals(View.INVISIBLE, screen.inviteIdField.getVisibility());

		// Claiming again (views shown, e.g. prefs cleared): "already claimed", coins unchanged.
		prefs().edit().remove("convidado").commit();
		// With "convidado" removed, the fresh screen shows the inputs again, so the server's own
		// once-only refusal is reached.
		screen = host.open(convite.class);
		claim(screen, friend.referralCode);
		Host.until(() -> Host.dialog() != null);
		assertTrue(Host.dialogText(), Host.dialogText().contains("Você pode coletar apenas uma vez!"));
		assertEquals(3000, account().coins);
		// The default of true in the lookup means the app stored false after the refusal.
		assertFalse(prefs().getBoolean("convidado", true));
	}

	// ---- loja ----

	@Test
	public void shopTradesEachPackage() throws Exception {
		// Parallel arrays: package i costs chips[i], gives coins[i] and is bought with buttons[i].
		int[] chips = {75, 750, 1500, 2350, 2900};
		int[] coins = {1000, 20000, 25000, 30000, 40000};
		int[] buttons = {R.id.comprarmil, R.id.comprar10, R.id.comprar20, R.id.comprar30, R.id.comprar40};
		// 7575 = 75 + 750 + 1500 + 2350 + 2900, so all five trades go through and the balance ends
		// at 0.
		host.server.setSpins(user, 7575);
		loja screen = openShop();
		int left = 7575, gained = 0;
		for (int i = 0; i < 5; i++) {
			screen.findViewById(buttons[i]).performClick();
			assertTrue(Host.dialogText().contains(host.app.getString(R.string.confirmarcompra)));
			Host.press(BUTTON_POSITIVE);
			// The result dialog comes only after the server replies to the confirmation.
			Host.until(() -> Host.dialogText().contains(host.app.getString(R.string.fichastrocadas)));
			left -= chips[i];
			gained += coins[i];
			// After the first trade, for example, left is 7500 and gained is 1000; the menu and
			// the server must both match.
			assertEquals(String.valueOf(left), chipsShown(screen));
			assertEquals(left, account().spins);
			assertEquals(gained, account().coins);
			// Closes the result dialog before the next button.
			Host.press(BUTTON_POSITIVE);
		}
	}

	@Test
	public void shopRefusesShortfallServerAndNetworkErrors() throws Exception {
		// 100 chips on the server, and on screen as well, since openShop copies spins into
		// roleta.spinsText.
		host.server.setSpins(user, 100);
		loja screen = openShop();
		// comprar10 costs 750, more than the 100 shown, so it is refused on the screen with a
		// dialog naming the price and the server is untouched.
		screen.findViewById(R.id.comprar10).performClick();
		assertTrue(Host.dialogText(), Host.dialogText().contains(host.app.getString(R.string.fichasinsuficientes))
				&& Host.dialogText().contains(" 750 "));
		Host.press(BUTTON_POSITIVE);
		assertEquals(100, account().spins);

		// The server has fewer chips than the screen shows: "3".
		host.server.setSpins(user, 50);
		screen.findViewById(R.id.comprarmil).performClick();
		Host.press(BUTTON_POSITIVE);
		// The screen's 100 allows the 75-chip package, so the refusal comes back from the server.
		Host.until(() -> Host.dialogText().contains(host.app.getString(R.string.fichasnsuficientes)));
		Host.press(BUTTON_POSITIVE);
		offline();
		screen.findViewById(R.id.comprarmil).performClick();
		Host.press(BUTTON_POSITIVE);
		Host.until(() -> Host.dialogText().contains(host.app.getString(R.string.semnet)));
		// Neither failure changes the shown count or the coins on the server.
		assertEquals("100", chipsShown(screen));
		assertEquals(0, account().coins);
	}

	// ---- resgate ----

	@Test
	public void prizeListShowsPrizesAndCoins() throws Exception {
		host.server.setCoins(user, 1234);
		resgate screen = openPrizes();
		ListView list = screen.findViewById(R.id.lista);
		String[] names = {"FREEFIRE 100 DIAMANTES", "FREEFIRE 310 DIAMANTES", "GOOGLE R$ 30,00", "PAYPAL  R$ 10,00",
				"PAYPAL  R$ 30,00", "PAYPAL  USD 10,00", "PAYPAL  USD 30,00"};
		// Costs show a dot as the thousands separator: 40000 shows as "40.000".
		String[] costs = {"40.000", "120.000", "350.000", "120.000", "350.000", "400.000", "999.000"};
		assertEquals(7, list.getAdapter().getCount());
		for (int i = 0; i < 7; i++) {
			// In each row view the first visible text is the prize name and the second is the cost
			// line.
			List<String> row = Host.texts(list.getAdapter().getView(i, null, list));
			assertEquals(names[i], row.get(0));
			assertEquals(host.app.getString(R.string.resgatepor) + " " + costs[i] + " " + host.app.getString(R.string.moedas), row.get(1));
		}
		assertEquals("1234", screen.menu.findItem(R.id.moedas_resgate).getTitle().toString());
	}

	@Test
	public void prizeRedeemsGamePackAfterIdAndEmail() throws Exception {
		// 400000 coins cover rows 0 to 5 but not row 6 at 999.000.
		host.server.setCoins(user, 400000);
		resgate screen = openPrizes();
		choose(screen, 0);
		assertTrue(Host.dialogText().contains("Coloque seu ID e seu NICKNAME do FREEFIRE"));
		// The first dialog for row 0 takes the game id then the nick; the next one asks for the
		// email twice.
		fill("123456", "Jogador");
		Host.press(BUTTON_POSITIVE);
		assertTrue(Host.dialogText().contains(host.app.getString(R.string.coloquevalidoemail)));
		// A value with no @ is refused with coloqueemailvalidoo.
		fill("semarroba", "semarroba");
		Host.press(BUTTON_POSITIVE);
		assertTrue(Host.dialogText().contains(host.app.getString(R.string.coloqueemailvalidoo)));
		Host.press(BUTTON_POSITIVE);

		// With the id and nick already given, this screen goes straight to the email dialog for
		// row 0.
		choose(screen, 0);
		fill("eu@ex.com", "eu@ex.co");
		Host.press(BUTTON_POSITIVE);
		assertTrue(Host.dialogText().contains(host.app.getString(R.string.diferenteemail)));
		Host.press(BUTTON_POSITIVE);

		choose(screen, 0);
		fill("eu@ex.com", "eu@ex.com");
		Host.press(BUTTON_POSITIVE);
		Host.until(() -> Host.dialogText().contains(host.app.getString(R.string.itemresgatado)));
		// 400000 - 40000 = 360000, both in the menu and on the server.
		assertEquals("360000", screen.menu.findItem(R.id.moedas_resgate).getTitle().toString());
		assertEquals(360000, account().coins);
		AppBackend.Redemption r = host.server.redemptions().get(0);
		// The server's redemption record holds the prize label, contact email, game id, nick and
		// cost, in that order here.
		assertEquals("FREEFIRE 100 DIAMANTES|eu@ex.com|123456|Jogador|40000",
				r.gift + "|" + r.contact + "|" + r.idff + "|" + r.nickff + "|" + r.points);

		// The other game pack asks for the id and nick first too, on a fresh screen.
		Host.press(BUTTON_POSITIVE);
		screen = host.open(resgate.class);
		choose(screen, 1);
		assertTrue(Host.dialogText().contains("Coloque seu ID e seu NICKNAME do FREEFIRE"));
		fill("654321", "Outro");
		Host.press(BUTTON_POSITIVE);
		assertTrue(Host.dialogText().contains(host.app.getString(R.string.coloquevalidoemail)));
		Host.press(BUTTON_NEGATIVE);
	}

	@Test
	public void prizeRefusesShortfallCountryServerAndNetworkErrors() throws Exception {
		host.server.setCoins(user, 400000);
		resgate screen = openPrizes();
		// Row 6 costs 999.000, more than the 400000 held, so it is refused on the screen.
		choose(screen, 6);
		assertTrue(Host.dialogText().contains(host.app.getString(R.string.moedasinsuficientes)));
		Host.press(BUTTON_POSITIVE);

		// With country "US", rows 2 to 4, the R$ prizes, are refused; tearDown restores "BR".
		MainActivity.country = "US";
		for (int row = 2; row <= 4; row++) {
			choose(screen, row);
			assertTrue(Host.dialogText().contains(host.app.getString(R.string.indisponivelseupais)));
			Host.press(BUTTON_POSITIVE);
		}

		// The server has fewer coins than the screen shows: error dialog, nothing taken.
		host.server.setCoins(user, 1000);
		// Row 5 costs 400.000, which the screen's 400000 allows, but the server now holds only
		// 1000.
		choose(screen, 5);
		fill("eu@ex.com", "eu@ex.com");
		Host.press(BUTTON_POSITIVE);
		Host.until(() -> Host.dialogText().contains(host.app.getString(R.string.aconteceuerror)));
		Host.press(BUTTON_POSITIVE);
		offline();
		choose(screen, 5);
		fill("eu@ex.com", "eu@ex.com");
		Host.press(BUTTON_POSITIVE);
		Host.until(() -> Host.dialogText().contains(host.app.getString(R.string.semnet)));
		assertEquals(1000, account().coins);
		assertTrue(host.server.redemptions().isEmpty());
		// The menu still shows the count the screen opened with, since neither attempt took coins.
		assertEquals("400000", screen.menu.findItem(R.id.moedas_resgate).getTitle().toString());
	}

	// ---- helpers ----

	private SharedPreferences prefs() {
		// Same prefs file the app reads and writes.
		return host.app.getSharedPreferences("roletapremiada", Context.MODE_PRIVATE);
	}

	private AppBackend.Account account() {
		return host.server.account(user);
	}

	/** roleta's counters as its att.php poll leaves them. */
	private void counters() {
		// Screens read these static fields when they open, so they are set from the server account
		// first.
		roleta.pointsText = String.valueOf(account().coins);
		roleta.spinsText = String.valueOf(account().spins);
	}

	private convite openInvite() {
		counters();
		convite screen = host.open(convite.class);
		// Waits until the screen shows the server's code, which means its fetch has finished.
		Host.until(() -> account().referralCode.equals(screen.myCodeView.getText().toString()));
		return screen;
	}

	private loja openShop() {
		counters();
		loja screen = host.open(loja.class);
		// The shop shows roleta.spinsText in its menu item as soon as it opens.
		assertEquals(roleta.spinsText, chipsShown(screen));
		return screen;
	}

	private resgate openPrizes() {
		counters();
		return host.open(resgate.class);
	}

	private static String chipsShown(loja screen) {
		return screen.optionsMenu.findItem(R.id.giros_resgate).getTitle().toString();
	}

	private static void claim(convite screen, String code) {
		// Cleared, so the caller sees only the toast this claim causes.
		ShadowToast.reset();
		screen.inviteIdField.setText(code);
		screen.receiveButton.performClick();
	}

	private static void choose(resgate screen, int row) {
		ListView list = screen.findViewById(R.id.lista);
		// The row index doubles as the item id; 50 ms of looper lets the dialog appear.
		list.performItemClick(null, row, row);
		Host.run(50);
	}

	/** Types the values into the showing dialog's fields, in order. */
	private static void fill(String... values) {
		List<EditText> fields = new ArrayList<>();
		fields(Host.dialog().getWindow().getDecorView(), fields);
		// Fields are filled in tree order; more values than fields throws
		// IndexOutOfBoundsException.
		for (int i = 0; i < values.length; i++)
			fields.get(i).setText(values[i]);
	}

	private static void fields(View v, List<EditText> out) {
		// Depth-first, so fields come out in layout order.
		if (v instanceof EditText)
			out.add((EditText) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				fields(((ViewGroup) v).getChildAt(i), out);
	}

	private void offline() throws Exception {
		int port;
		// Port 0 gives a free port, and the socket closes when the try ends, so connections to
		// that loopback port are refused.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		System.setProperty("backend.url", "http://127.0.0.1:" + port);
	}

	private void online() {
		System.setProperty("backend.url", host.server.url());
	}
}
