/*
 * Drives the app's start-up under Robolectric against the local backend that Host holds, by
 * opening the launcher intent and following what MainActivity starts. Each test first sets server
 * settings, stored preferences or permissions, then launches. It then polls Host in virtual time
 * for started intents, dialogs and toasts. The screens checked are MainActivity, the privacidade
 * terms screen and roleta. The "roletapremiada" preferences and the process-wide Volley queue from
 * a_2.d outlive each launch, so later launches in a test see what earlier ones stored.
 */
package com.galrelix.roletapremiada;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.widget.CheckBox;

import com.android.volley.RequestQueue;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.AppBackend;

/** The start-up jobs: MainActivity from the launcher, the terms screen, login and account creation. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
	/**
	 * A new Host is made for every test and stopped after it, so no test sees another's server or
	 * app.
	 */
	private Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host();
	}

	@After
	public void tearDown() {
		host.stop();
		// These static fields outlive the test in the same JVM, so they are set back to false and
		// "BR" so a country or new-account flag set by one test cannot leak into the next.
		MainActivity.newAccount = false;
		MainActivity.country = "BR";
	}

	@Test
	public void firstStartCreatesAccountAndLaterStartLogsIn() throws Exception {
		host.server.setSetting("defaultCountry", "PT");
		MainActivity first = launch();
		Intent opened = started();
		assertEquals(privacidade.class.getName(), opened.getComponent().getClassName());
		assertEquals("PT", MainActivity.country);
		assertTrue(first.isFinishing());
		// The first launch only sends the user to the terms screen; no account exists until the
		// terms are accepted.
		assertTrue(host.server.accounts().isEmpty());

		privacidade terms = Host.open(opened);
		CheckBox box = terms.findViewById(R.id.checktermos);
		terms.findViewById(R.id.aceitar).performClick();
		// With the box unchecked, the accept button only marks the box with "!" and opens nothing.
		assertEquals("!", String.valueOf(box.getError()));
		assertNull(host.nextStarted());
		box.performClick();
		terms.findViewById(R.id.aceitar).performClick();
		Intent again = host.nextStarted();
		assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
		// Once the terms are accepted, the 15-second prompt that termsPromptAfterFifteenSeconds
		// sees must not come.
		Host.later(15000);
		assertNull(Host.dialog());

		Host.open(again);
		Intent roulette = started();
		assertEquals(roleta.class.getName(), roulette.getComponent().getClassName());
		// account is the server's own record, so later changes the server makes to it show up
		// here.
		AppBackend.Account account = host.server.accounts().get(0);
		SharedPreferences prefs = host.app.getSharedPreferences("roletapremiada", 0);
		assertEquals(account.username, prefs.getString("usuario", null));
		assertEquals(account.fullname, prefs.getString("apelido", null));
		assertEquals(account.email, prefs.getString("email", null));
		assertTrue(account.fullname.startsWith("usuario_"));
		String firstToken = prefs.getString("acesso", null);
		assertEquals(account.accessToken, firstToken);
		Host.open(roulette);
		// The invite prompt appears once on the first roleta screen; the negative button dismisses
		// it.
		assertEquals(1, invitePrompts());
		Host.press(DialogInterface.BUTTON_NEGATIVE);

		launch();
		Intent later = started();
		assertEquals(roleta.class.getName(), later.getComponent().getClassName());
		assertEquals(1, host.server.accounts().size());
		assertEquals(account.accessToken, prefs.getString("acesso", null));
		// The later launch logs in without a new account, and the server issued a fresh token that
		// the preferences now hold.
		assertFalse(firstToken.equals(account.accessToken));
		Host.open(later);
		// Shown dialogs accumulate over the whole test, so a count that stays at 1 means the
		// second roleta screen showed no new invite prompt.
		assertEquals(1, invitePrompts());
	}

	@Test
	public void termsPromptAfterFifteenSeconds() throws Exception {
		launch();
		privacidade terms = Host.open(started());
		// Stepping 14000 ms and then 1000 ms pins the prompt to exactly 15 s after the terms
		// screen opens.
		Host.later(14000);
		assertNull(Host.dialog());
		Host.later(1000);
		assertEquals(text(R.string.aceitartermos) + " | " + text(R.string.aceitarostermos) + " | " + text(R.string.lendo)
				+ " | " + text(R.string.aceito), Host.dialogText());

		Host.press(DialogInterface.BUTTON_NEGATIVE);
		// After the negative button, the prompt returns 30 s later: not at 29000 ms, but at 30000
		// ms.
		Host.later(29000);
		assertNull(Host.dialog());
		Host.later(1000);
		assertTrue(Host.dialogText().contains(text(R.string.aceitarostermos)));

		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(MainActivity.class.getName(), host.nextStarted().getComponent().getClassName());
		assertTrue(terms.isFinishing());
		// The default of true makes a missing key fail, so this proves the positive button stored
		// false.
		assertFalse(host.app.getSharedPreferences("roletapremiada", 0).getBoolean("nao", true));
	}

	@Test
	public void suspendedAccountClosesTheApp() throws Exception {
		// With "nao" already false the terms screen is skipped, and the first launch goes straight
		// to roleta and creates the account.
		host.app.getSharedPreferences("roletapremiada", 0).edit().putBoolean("nao", false).commit();
		launch();
		assertEquals(roleta.class.getName(), started().getComponent().getClassName());
		// The next launch must treat this account state as suspended and show the dialog checked
		// below.
		host.server.setState(host.server.accounts().get(0).username, 1);

		MainActivity main = launch();
		Host.until(() -> Host.dialog() != null);
		assertTrue(Host.dialogText().startsWith("CONTA SUSPENSA | Detectamos atividades suspeitas"));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		assertNull(host.nextStarted());
	}

	@Test
	public void versionCheck() throws Exception {
		host.server.setSetting("latestVersion", "2");
		MainActivity main = launch();
		// "2" brings the update prompt; its positive button opens storeUrl with ACTION_VIEW and
		// leaves MainActivity running.
		Host.until(() -> Host.dialogText().startsWith(text(R.string.novaatt)));
		assertTrue(Host.dialogText().contains(host.server.setting("updateMessage")));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		Intent store = host.nextStarted();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(host.server.setting("storeUrl"), store.getDataString());
		assertFalse(main.isFinishing());

		// "10000" brings the maintenance prompt instead, whose positive button closes MainActivity
		// and opens nothing.
		host.server.setSetting("latestVersion", "10000");
		main = launch();
		Host.until(() -> Host.dialogText().startsWith(text(R.string.manutencao)));
		assertTrue(Host.dialogText().contains(host.server.setting("maintenanceMessage")));
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		assertNull(host.nextStarted());

		// a reply without '#': asked again 3 s later
		host.server.setSetting("latestVersion", null);
		host.server.setSetting("defaultCountry", "PT");
		launch();
		// Once the country is applied the lookup has answered; 2 s later nothing has started yet,
		// and the retry that reads "1" leads on to the terms screen.
		Host.until(() -> MainActivity.country.equals("PT"));
		Host.run(2000);
		assertNull(host.nextStarted());
		host.server.setSetting("latestVersion", "1");
		assertEquals(privacidade.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void countryLookupRetriesWithoutNetwork() throws Exception {
		int closed;
		// The socket is closed before use, so nothing listens on this port and every request fails
		// quickly.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		System.setProperty("backend.url", "http://127.0.0.1:" + closed);
		// when each failed lookup came back: its retry is due 2 s later
		List<Long> failed = new ArrayList<>();
		RequestQueue.RequestFinishedListener<Object> back = r -> failed.add(SystemClock.uptimeMillis());
		// a_2.d keeps one queue per process, so the listener sees the app's own requests, all
		// rewritten to the closed port.
		RequestQueue queue = a.b.b.a.a.a_2.d(host.app);
		queue.addRequestFinishedListener(back);
		launch();
		Host.until(() -> failed.size() == 2);
		queue.removeRequestFinishedListener(back);
		assertEquals(1, ShadowToast.shownToastCount());
		// Advances to 1 ms before the second retry is due; e.g. a failure at 5000 with the clock
		// at 5300 advances 1699 ms, to 6999.
		Host.later(failed.get(1) + 1999 - SystemClock.uptimeMillis());
		assertEquals(1, ShadowToast.shownToastCount());
		// The retry at exactly failure + 2000 ms shows the "reconectando" toast.
		Host.later(1);
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals(text(R.string.reconectando), ShadowToast.getTextOfLatestToast());
		assertNull(host.nextStarted());

		// Pointing back at the real server lets the next retry succeed and reach the terms screen.
		System.setProperty("backend.url", host.server.url());
		assertEquals(privacidade.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void refusedPhonePermissionClosesTheApp() throws Exception {
		shadowOf(host.app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
		MainActivity main = launch();
		Host.until(() -> shadowOf(main).getLastRequestedPermission() != null);
		ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
		assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
		// Robolectric records requestPermissions as a started ACTION_REQUEST_PERMISSIONS intent,
		// which is drained here so that later checks see only what the app started.
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, host.nextStarted().getAction());
		// The denial is delivered directly with the recorded request code, as the system would.
		main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
				new int[] {PackageManager.PERMISSION_DENIED});
		assertTrue(main.isFinishing());
		// 500 ms later nothing has been opened, so the closing is not followed by another screen.
		Host.run(500);
		assertNull(host.nextStarted());
	}

	private MainActivity launch() throws Exception {
		// Launching through the package manager's launch intent resolves MainActivity from the
		// manifest, as the launcher would.
		return Host.open(host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName()));
	}

	/** Waits for the start-up to open roleta or privacidade (other screens it opens are passed over). */
	private Intent started() {
		// A one-element array lets the lambda keep the intent it took. Each poll consumes one
		// started intent, so non-matching ones are dropped for good.
		Intent[] next = new Intent[1];
		Host.until(() -> (next[0] = host.nextStarted()) != null && next[0].getComponent() != null
				&& next[0].getComponent().getClassName().matches(".*\\.(roleta|privacidade)"));
		return next[0];
	}

	private String text(int id) {
		return host.app.getString(id);
	}

	/** How many invite prompts the app has shown. */
	private int invitePrompts() {
		int n = 0;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && text(R.string.cvtnow).equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
				n++;
		return n;
	}
}
