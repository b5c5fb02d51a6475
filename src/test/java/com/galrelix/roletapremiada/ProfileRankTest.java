/*
 * Drives the profile (perfil), recovery (recuperar2), rank, evento and vencedores screens under
 * Robolectric, with each test seeding accounts on the backend held by Host and writing the
 * matching login prefs before opening a screen. A test then clicks buttons or list rows, types
 * into the dialog on top, presses its buttons and waits for a dialog or toast text, then checks
 * the server's account fields, the "roletapremiada" prefs and whether the screen finished or
 * started another. Host supplies the looper, dialog, intent and clock helpers, and one Host lives
 * for each test. Direct listener calls in the last test feed short replies that the server never
 * sends.
 */
package com.galrelix.roletapremiada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.listeners.EventoDetailsCallback;
import app.listeners.RankDetailsResponseListener;
import app.listeners.RecoverResponseHandler;
import app.listeners.RecoverResponseListener;
import app.listeners.WinnerDetailsListener;
import server.AppBackend;

/** Profile (perfil), account recovery (recuperar2), rank, evento and vencedores against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRankTest {
	/**
	 * Replaced for every test; holds the backend, the application and the record of started
	 * intents.
	 */
	private Host host;

	@Before
	public void setUp() throws Exception {
		// A fresh Host per test, and tearDown stops it after every test, failing or not, so server
		// accounts from one test are not seen by the next.
		host = new Host();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void profileChangesNickname() throws Exception {
		account("u1", "Joao", "joao@x.com");
		perfil screen = host.open(perfil.class);
		assertEquals("Joao", text(screen, R.id.apelido));
		assertEquals("joao@x.com", text(screen, R.id.email));

		screen.findViewById(R.id.mudarapelido).performClick();
		type("Joaozinho");
		Host.press(DialogInterface.BUTTON_POSITIVE);
		waitDialog(screen.getString(R.string.mudounick));
		// The server holds the new name while the success dialog is still up; the prefs are
		// checked only after that dialog's button is pressed.
		assertEquals("Joaozinho", host.server.account("u1").fullname);
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Joaozinho", prefs().getString("apelido", null));
		assertTrue(screen.isFinishing());
		// perfil finishes and starts itself again; opening that intent shows the new screen reads
		// the changed nickname.
		perfil again = Host.open(host.nextStarted());
		assertEquals("Joaozinho", text(again, R.id.apelido));
	}

	@Test
	public void nicknameRefusals() throws Exception {
		account("u1", "Joao", "joao@x.com");
		host.server.createAccount("u2", "pw", "Maria", "maria@x.com");
		perfil screen = host.open(perfil.class);
		// The refusal dialog is read right after the press with no waiting, so these three
		// nicknames are turned down by the screen before any reply can arrive; "ab" has 2
		// characters and the middle one 16.
		for (String nick : new String[] {"ab", "abcdefghijklmnop", "usuario_123"}) {
			screen.findViewById(R.id.mudarapelido).performClick();
			type(nick);
			Host.press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(nick, Host.dialogText().contains(screen.getString(R.string.coloquevalidonick)));
			Host.press(DialogInterface.BUTTON_POSITIVE);
		}
		assertEquals("Joao", host.server.account("u1").fullname);

		screen.findViewById(R.id.mudarapelido).performClick();
		type("Maria");
		// A taken nickname goes to the server, so the busy state is checked while the reply is
		// held, and again after the refusal arrives.
		sendWhileServerWaits(screen);
		waitDialog(screen.getString(R.string.nickjacadastrado));
		assertBusy(screen, false);
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("Joao", prefs().getString("apelido", null));
		perfil again = Host.open(host.nextStarted());
		assertEquals("Joao", text(again, R.id.apelido));

		// A user the server does not know gives the generic error, closes the screen and leaves
		// the stored nickname as it was.
		prefs().edit().putString("usuario", "desconhecido").commit();
		perfil unknown = host.open(perfil.class);
		unknown.findViewById(R.id.mudarapelido).performClick();
		type("Pedro");
		Host.press(DialogInterface.BUTTON_POSITIVE);
		waitDialog(unknown.getString(R.string.aconteceuerror));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(unknown.isFinishing());
		assertEquals("Joao", prefs().getString("apelido", null));
	}

	@Test
	public void profileChangesEmail() throws Exception {
		account("u1", "Joao", "joao@x.com");
		perfil screen = host.open(perfil.class);
		screen.findViewById(R.id.mudaremail).performClick();
		type("novo@x.com");
		// As with the nickname, the busy state is seen mid-request and cleared once the success
		// dialog shows.
		sendWhileServerWaits(screen);
		waitDialog(screen.getString(R.string.mudouemailsucesso));
		assertBusy(screen, false);
		assertEquals("novo@x.com", host.server.account("u1").email);
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("novo@x.com", prefs().getString("email", null));
		perfil again = Host.open(host.nextStarted());
		assertEquals("novo@x.com", text(again, R.id.email));
	}

	@Test
	public void emailRefusals() throws Exception {
		account("u1", "Joao", "joao@x.com");
		host.server.createAccount("u2", "pw", "Maria", "maria@x.com");
		perfil screen = host.open(perfil.class);
		// the last one is 51 characters long
		for (String email : new String[] {"a@", "semarroba.com", "a".repeat(39) + "@exemplo.com"}) {
			screen.findViewById(R.id.mudaremail).performClick();
			type(email);
			Host.press(DialogInterface.BUTTON_POSITIVE);
			assertTrue(email, Host.dialogText().contains(screen.getString(R.string.emailinvalido)));
			Host.press(DialogInterface.BUTTON_POSITIVE);
		}

		// A well-formed but taken address is refused by the server; neither the account nor the
		// prefs change, and the screen finishes.
		screen.findViewById(R.id.mudaremail).performClick();
		type("maria@x.com");
		Host.press(DialogInterface.BUTTON_POSITIVE);
		waitDialog(screen.getString(R.string.emailjacadastrado));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("joao@x.com", host.server.account("u1").email);
		assertEquals("joao@x.com", prefs().getString("email", null));
		assertTrue(screen.isFinishing());

		prefs().edit().putString("usuario", "desconhecido").commit();
		perfil unknown = host.open(perfil.class);
		unknown.findViewById(R.id.mudaremail).performClick();
		type("outro@x.com");
		Host.press(DialogInterface.BUTTON_POSITIVE);
		waitDialog(unknown.getString(R.string.aconteceuerror));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(unknown.isFinishing());
		assertEquals("joao@x.com", prefs().getString("email", null));
	}

	@Test
	public void soundBoxAndRecoverButton() throws Exception {
		account("u1", "Joao", "joao@x.com");
		perfil screen = host.open(perfil.class);
		CheckBox sound = screen.findViewById(R.id.som);
		assertFalse(sound.isChecked());
		sound.performClick();
		// The default is false here and true below, so each check passes only if the box really
		// stored that value, not because the key is missing.
		assertTrue(prefs().getBoolean("sim", false));
		sound.performClick();
		assertFalse(prefs().getBoolean("sim", true));

		screen.findViewById(R.id.recuperar).performClick();
		assertEquals(recuperar2.class.getName(), host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void networkErrorShowsNoInternetDialog() throws Exception {
		account("u1", "Joao", "joao@x.com");
		perfil screen = host.open(perfil.class);
		// Pointing backend.url at port 1 of the loopback address makes the request fail to
		// connect, which must give the no-internet dialog and clear the busy state.
		System.setProperty("backend.url", "http://127.0.0.1:1");
		screen.findViewById(R.id.mudarapelido).performClick();
		type("Joaozinho");
		Host.press(DialogInterface.BUTTON_POSITIVE);
		waitDialog(screen.getString(R.string.pareceseminternet));
		assertTrue(Host.dialogText().contains(screen.getString(R.string.semnet)));
		assertBusy(screen, false);
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
		// After the dialog is closed, perfil starts itself again.
		assertEquals(perfil.class.getName(), host.nextStarted().getComponent().getClassName());
	}

	@Test
	public void recoversOldAccount() throws Exception {
		AppBackend.Account old = host.server.createAccount("velho", "pw", "Antigo", "antigo@x.com");
		// The old account gets distinct coin and spin counts so the confirmation text can be
		// matched field by field.
		host.server.setCoins("velho", 4321);
		host.server.setSpins("velho", 77);
		account("u1", "usuario_1", "u1@x.com");
		host.open(perfil.class).findViewById(R.id.recuperar).performClick();
		recuperar2 screen = Host.open(host.nextStarted());

		((EditText) screen.findViewById(R.id.conviteid)).setText(old.referralCode);
		screen.findViewById(R.id.recuperar).performClick();
		waitDialog(screen.getString(R.string.youconfirm));
		String shown = Host.dialogText();
		// The 77 spins show as "Fichas: 77" and the 4321 coins as "moedas: 4321".
		assertTrue(shown, shown.contains("Antigo") && shown.contains("antigo@x.com") && shown.contains("Fichas: 77") && shown.contains("moedas: 4321"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		waitDialog(screen.getString(R.string.recsucesso));
		assertEquals("Antigo", prefs().getString("apelido", null));
		assertEquals("antigo@x.com", prefs().getString("email", null));
		assertEquals(old.referralCode, prefs().getString("referencia", null));
		// Recovery moves the old coins onto the current user u1 and deletes the old account, while
		// the prefs take its nickname, email and referral code.
		assertEquals(4321, host.server.account("u1").coins);
		assertNull(host.server.account("velho"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void recoveryBranches() throws Exception {
		AppBackend.Account old = host.server.createAccount("velho", "pw", "Antigo", "antigo@x.com");
		account("u1", "Joao", "u1@x.com");
		recuperar2 screen = host.open(recuperar2.class);
		// An empty code is turned down with a toast before any request.
		screen.findViewById(R.id.recuperar).performClick();
		assertEquals("Coloque um código válido!", ShadowToast.getTextOfLatestToast());

		((EditText) screen.findViewById(R.id.conviteid)).setText(old.referralCode);
		screen.findViewById(R.id.recuperar).performClick();
		waitDialog("Antigo");
		// Pressing the negative button closes the confirmation and leaves the old account
		// untouched, and the next click shows it again.
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		assertNull(Host.dialog());
		assertEquals("Antigo", host.server.account("velho").fullname);
		screen.findViewById(R.id.recuperar).performClick();
		waitDialog("Antigo");

		String own = host.server.account("u1").referralCode;
		// Each code gets a fresh screen: the user's own code gives the dadosja toast, an unknown
		// one "Error!", and both close the screen.
		for (String code : new String[] {own, "111111"}) {
			recuperar2 other = host.open(recuperar2.class);
			((EditText) other.findViewById(R.id.conviteid)).setText(code);
			other.findViewById(R.id.recuperar).performClick();
			Host.until(other::isFinishing);
			assertEquals(code.equals(own) ? other.getString(R.string.dadosja) : "Error!", ShadowToast.getTextOfLatestToast());
		}
		assertEquals("Joao", prefs().getString("apelido", null));
	}

	@Test
	public void rankShowsRowsAndMyDetails() throws Exception {
		account("u1", "Joao", "joao@x.com");
		host.server.setCoins("u1", 1234);
		rank screen = host.open(rank.class);
		ListView list = screen.findViewById(R.id.lista);
		// Row 2, "Meus detalhes", opens a dialog starting with the user's nickname and showing the
		// total coins.
		assertEquals(List.of("Vencedores", "Evento", "Meus detalhes"), rows(list));
		click(list, 2);
		waitDialog(screen.getString(R.string.totalmoedas) + " 1234");
		assertTrue(Host.dialogText().startsWith("Joao"));
	}

	@Test
	public void eventoListsRankingAndOpensDetails() throws Exception {
		// Bia has the lower xp but is listed first with 3100 points, her coin count, while the
		// others show their xp; rows past the four accounts read "vazio | vazio".
		host.server.createAccount("a", "pw", "Ana", "ana@x.com").xp = 300;
		AppBackend.Account bia = host.server.createAccount("b", "pw", "Bia", "bia@x.com");
		bia.xp = 100;
		bia.dima = 3000;
		bia.country = "IN";
		host.server.setCoins("b", 3100);
		account("u1", "Joao", "joao@x.com");
		host.server.account("u1").xp = 50;
		host.server.createAccount("c", "pw", "usuario_7", "c@x.com").xp = 10;
		click(host.open(rank.class).findViewById(R.id.lista), 1);
		evento screen = Host.open(host.nextStarted());
		ListView list = screen.findViewById(R.id.lista);
		Host.until(() -> list.getAdapter() != null);
		assertEquals(List.of("1.º Bia | Pontos: 3100", "2.º Ana | Pontos: 300", "3.º Joao | Pontos: 50",
				"4.º usuario_7 | Pontos: 10", "vazio | vazio"), rows(list).subList(0, 5));
		// Bia's country "IN" gives the in flag; Ana, with no country set, gets br.
		assertEquals(R.drawable.in, flag(list, 0));
		assertEquals(R.drawable.br, flag(list, 1));
		List<String> bar = Host.texts(screen.getWindow().getDecorView());
		// The last two texts in the window are the screen title and the user's own points, u1's xp
		// of 50.
		assertEquals(List.of("Evento", "50"), bar.subList(bar.size() - 2, bar.size()));

		click(list, 0);
		waitDialog(screen.getString(R.string.totalmoedas) + " 3100");
		assertTrue(Host.dialogText().startsWith("1.º Bia"));
	}

	@Test
	public void vencedoresListsPrizesAndOpensDetails() throws Exception {
		account("u1", "Joao", "joao@x.com");
		host.server.setCoins("u1", 5000);
		// Both redemptions are posted straight to resgate.php, and the later one is listed first
		// with the pay icon.
		redeem("u1", "FREEFIRE X94 DIAMANTES", 1000, "01/02/2024");
		redeem("u1", "PayPal 10 dolares", 2000, "03/02/2024");
		click(host.open(rank.class).findViewById(R.id.lista), 0);
		vencedores screen = Host.open(host.nextStarted());
		ListView list = screen.findViewById(R.id.lista);
		Host.until(() -> list.getAdapter() != null);
		assertEquals(List.of("Joao | PayPal 10 dolares", "Joao | FREEFIRE X94 DIAMANTES", "vazio | vazio"), rows(list).subList(0, 3));
		assertEquals(R.drawable.pay, flag(list, 0));
		assertEquals(R.drawable.freefire, flag(list, 1));

		click(list, 1);
		waitDialog(screen.getString(R.string.usuariodesde));
		String shown = Host.dialogText();
		// The details dialog repeats the gift, the coins spent and the date sent to resgate.php.
		assertTrue(shown, shown.startsWith("Joao") && shown.contains("Resgatou: FREEFIRE X94 DIAMANTES")
				&& shown.contains("Moedas usadas: 1000") && shown.contains("Data: 01/02/2024"));
	}

	@Test
	public void detailsAndRecoveryRepliesWithTooFewFieldsShowTheError() throws Exception {
		account("u1", "Joao", "joao@x.com");
		rank ranks = host.open(rank.class);
		evento event = host.open(evento.class);
		vencedores winners = host.open(vencedores.class);
		// The flags are forced false first, so the check below proves each listener sets them back
		// even when the reply is an error.
		rank.setLoaded(ranks, false);
		evento.setReady(event, false);
		vencedores.setEnabled(winners, false);
		// "Erro#1" splits into only two fields, which must give the error toast and no dialog.
		new RankDetailsResponseListener(ranks, "Joao").onResponse("Erro#1");
		new EventoDetailsCallback(event, "Joao").onResponse("Erro#1");
		new WinnerDetailsListener(winners, "Joao", "PayPal", "1000", "01/02/2024").onResponse("Erro#1");
		assertNull(Host.dialog());
		assertEquals(ranks.getString(R.string.aconteceuerror), ShadowToast.getTextOfLatestToast());
		assertTrue(rank.getLoaded(ranks) && evento.isReady(event) && vencedores.isReady(winners));
		// An empty last field is kept, so the details still show.
		new RankDetailsResponseListener(ranks, "Joao").onResponse("10#2#0#01/02/2024#1234#0#");
		waitDialog("Resgatou:   moedas");

		recuperar2 found = host.open(recuperar2.class);
		// Three and two fields make both recovery replies fail: each screen finishes with "Error!"
		// and the prefs keep the current account.
		new RecoverResponseListener(found).onResponse("Antigo#antigo@x.com#77");
		recuperar2 moved = host.open(recuperar2.class);
		new RecoverResponseHandler(moved).onResponse("Antigo#antigo@x.com");
		assertTrue(found.isFinishing() && moved.isFinishing());
		assertEquals("Error!", ShadowToast.getTextOfLatestToast());
		assertEquals("Joao", prefs().getString("apelido", null));
		assertEquals("joao@x.com", prefs().getString("email", null));
	}

	// ---- helpers ----

	/** The account on the server and in the prefs, as MainActivity.saveAccountPrefs writes it. */
	private void account(String user, String nick, String email) {
		AppBackend.Account a = host.server.createAccount(user, "pw", nick, email);
		// The access token comes from the server account, so requests made with these prefs pass
		// as this user.
		prefs().edit().putString("usuario", user).putString("apelido", nick).putString("acesso", a.accessToken)
				.putString("email", email).commit();
	}

	private SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; the file name must match the one the screens read.
		return host.app.getSharedPreferences("roletapremiada", 0);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void assertBusy(perfil screen, boolean busy) {
		// Busy means the progress bar is VISIBLE and both change buttons are disabled; idle means
		// INVISIBLE, not GONE, and both enabled.
		assertEquals(busy ? View.VISIBLE : View.INVISIBLE, ((ProgressBar) screen.findViewById(R.id.progressBar)).getVisibility());
		assertEquals(!busy, ((Button) screen.findViewById(R.id.mudarapelido)).isEnabled());
		assertEquals(!busy, ((Button) screen.findViewById(R.id.mudaremail)).isEnabled());
	}

	/** Runs the looper until the dialog on top shows the text. */
	private static void waitDialog(String part) {
		try {
			// On a timeout the error reports the dialog and latest toast actually shown.
			Host.until(() -> Host.dialogText().contains(part));
		} catch (AssertionError e) {
			throw new AssertionError("no \"" + part + "\" in dialog: " + Host.dialogText() + ", toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Presses the dialog's send button while the server holds its reply: the screen shows it is busy. */
	private void sendWhileServerWaits(perfil screen) {
		// The server's monitor is held until the busy state has been checked; Host.later(0) first
		// runs the work the click made due.
		synchronized (host.server) {
			((AlertDialog) Host.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Host.later(0);
			assertBusy(screen, true);
		}
	}

	/** Types into the text box of the showing dialog. */
	private static void type(String s) {
		// Takes the first EditText in the dialog's view tree; the dialog must be showing.
		findEdit(Host.dialog().getWindow().getDecorView()).setText(s);
	}

	private static EditText findEdit(View v) {
		// Depth-first in child order, returning the first match, or null when the tree has no
		// EditText.
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = findEdit(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	private static void click(ListView list, int row) {
		// No row view is passed; position and id are both the row index. Host.run(50) lets the
		// click's work and any started request proceed.
		list.performItemClick(null, row, row);
		Host.run(50);
	}

	private static List<String> rows(ListView list) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			out.add(String.join(" | ", Host.texts(list.getAdapter().getView(i, null, list))));
		return out;
	}

	private static int flag(ListView list, int row) {
		View v = list.getAdapter().getView(row, null, list).findViewById(R.id.icone);
		// The Robolectric shadow gives the resource id the icon's drawable was built from.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	/** A redemption as resgate.php records it. */
	private void redeem(String user, String gift, int points, String date) throws Exception {
		// Gift and date are URL-encoded, so "01/02/2024" becomes "01%2F02%2F2024" and "PayPal 10
		// dolares" becomes "PayPal+10+dolares"; email is sent empty.
		String body = "username=" + user + "&email=&gift=" + URLEncoder.encode(gift, "UTF-8") + "&points=" + points
				+ "&Current_Date=" + URLEncoder.encode(date, "UTF-8");
		HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/roleta/resgate.php").openConnection();
		// Enabling output turns the request into a POST once the body is written.
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// Reading the status code sends the request and waits for the reply; anything but 200
		// fails the test.
		assertEquals(200, c.getResponseCode());
		c.disconnect();
	}
}
