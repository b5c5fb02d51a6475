/*
 * Checks the offers screen's rows, the ofertas web page and the Firebase messaging services under
 * Robolectric, with Host's server behind them. setUp creates an account on the server and writes
 * its name, nick, access token and email to prefs, so screens act for that user. Rows are clicked
 * with ListView.performItemClick plus 100 ms of looper. What a click did is read from static state
 * in the SDK classes: initialized flags, shown server ids and sent local broadcasts. The TextToast
 * shadow gives text toasts a message view, so a toast's color can be checked.
 */
package com.galrelix.roletapremiada;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ayetstudios.publishersdk.AyetSdk;
import com.chartboost.sdk.Chartboost;
import com.google.firebase.messaging.RemoteMessage;
import com.ironsource.mediationsdk.IronSource;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.services.ads.UnityAdsImplementation;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The offers screen, the web offers page and the push notification services. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = OffersTest.TextToast.class)
public class OffersTest {
	/**
	 * LIST is the page the web offers screen must load; its subid matches USER.
	 */
	private static final String USER = "joao", LIST = "https://viral782.com/list/LIST_ID&subid=joao";
	private Host host;

	@Before
	public void setUp() throws Exception {
		host = new Host();
		host.server.createAccount(USER, "senha123", "João Silva", "joao@email.com");
		// These prefs keys are the ones the app reads for the signed-in user.
		host.app.getSharedPreferences("roletapremiada", Context.MODE_PRIVATE).edit().putString("usuario", USER)
				.putString("apelido", "João Silva").putString("acesso", host.server.account(USER).accessToken)
				.putString("email", "joao@email.com").commit();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void rowsOpenTheirOffers() throws Exception {
		offers screen = host.open(offers.class);
		// Rows are clicked only once the offerwall SDK reports itself initialized.
		Host.until(AyetSdk::isInitialized);
		assertEquals(List.of("Assistir vídeo 1", "Ofertas 1", "Ofertas 2", "Ofertas na web", "Assistir vídeo 2",
				"Assistir vídeo 3", "Assistir vídeo 4"), rows(screen));
		// Rows 0, 1 and 5 must open their offers with no toast, and the offerwall logs
		// showOfferwall.
		for (int i : new int[] {0, 1, 5})
			click(screen, i);
		assertEquals(0, ShadowToast.shownToastCount());
		assertTrue(ShadowLog.getLogsForTag("AyetSdk").stream().anyMatch(l -> l.msg.equals("showOfferwall")));
		// Row 5 used the cached Chartboost video up.
		assertFalse(Chartboost.hasRewardedVideo("Game Over"));
	}

	@Test
	public void rowsWithoutAdsSayLoading() throws Exception {
		host.server.setSetting("videoads.appKey", "outra-chave");
		offers screen = host.open(offers.class);
		Host.until(() -> !AyetSdk.isInitialized());
		Host.run(300);
		// The ad network has no IronSource video in stock.
		Field ready = IronSource.class.getDeclaredField("initialized");
		// initialized is a private static field; reflection clears it so IronSource reports no
		// video ready.
		ready.setAccessible(true);
		ready.set(null, false);
		for (int i : new int[] {0, 1, 5, 6}) {
			ShadowToast.reset();
			click(screen, i);
			// Rows 0, 1 and 6 must toast aindacarregando, while row 5, which had a video ready,
			// shows no toast.
			assertEquals("row " + i, i == 5 ? null : screen.getString(R.string.aindacarregando), ShadowToast.getTextOfLatestToast());
		}
		// Row 6 cached the video it lacked: now it shows it.
		ShadowToast.reset();
		click(screen, 6);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void videoRowGivesTokenThenCountsDown() throws Exception {
		// shownServerIds is static and lasts over tests, so only growth past its size before is
		// counted.
		List<String> shown = UnityAdsImplementation.shownServerIds;
		int before = shown.size();
		offers screen = host.open(offers.class);
		click(screen, 4);
		Host.until(() -> shown.size() > before);
		// The server id is the account name, '@', then 16 lowercase hex digits.
		assertTrue(shown.get(before), shown.get(before).matches(USER + "@[0-9a-f]{16}"));
		assertEquals(1, host.server.account(USER).videosWatched);
		// later() moves the looper clock 60 s at once, so the row has counted down one minute from
		// MainActivity.dailyLimit.
		Host.later(60000);
		Host.run(100);
		assertEquals("Assistir vídeo 2 (" + (MainActivity.dailyLimit - 1) + " min)", rows(screen).get(4));
		// While counting down the row does nothing.
		click(screen, 4);
		Host.run(500);
		assertEquals(before + 1, shown.size());
		assertEquals(0, ShadowToast.shownToastCount());

		// Back on the screen before the wait is over: the server tells the minutes left.
		offers again = host.open(offers.class);
		click(again, 4);
		Host.until(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("Aguarde 5 minutos para assistir outro vídeo.", ShadowToast.getTextOfLatestToast());
		TextView text = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
		// The red color is read from the message view that TextToast attached.
		assertEquals(Color.RED, text.getCurrentTextColor());
		Host.later(60000);
		Host.run(100);
		// After another 60 s the new screen counts down from the minutes the server gave, and no
		// second video was shown.
		assertEquals("Assistir vídeo 2 (4 min)", rows(again).get(4));
		assertEquals(before + 1, shown.size());
	}

	@Test
	public void offersPageKeepsListLinksInside() throws Exception {
		offers screen = host.open(offers.class);
		click(screen, 3);
		// Row 3 starts ofertas, which is built from the intent the screen started.
		ofertas page = Host.open(host.nextStarted());
		WebView site = page.findViewById(R.id.site);
		assertEquals(LIST, shadowOf(site).getLastLoadedUrl());
		assertTrue(site.getSettings().getJavaScriptEnabled());
		assertTrue(site.getSettings().getDomStorageEnabled());
		View progress = page.findViewById(R.id.progressBar3);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// The WebView tells its client that the page has loaded.
		WebViewClient client = shadowOf(site).getWebViewClient();
		client.onPageFinished(site, LIST);
		// Loading ends, so the progress bar is hidden.
		assertEquals(View.GONE, progress.getVisibility());
		// A further list page stays in the WebView: false is returned and no intent is started.
		assertFalse(client.shouldOverrideUrlLoading(site, LIST + "&page=2"));
		assertNull(host.nextStarted());
		String out = "https://play.google.com/store/apps/details?id=com.jogo";
		// Other links are handed out as a view intent for that URL, with true returned.
		assertTrue(client.shouldOverrideUrlLoading(site, out));
		Intent view = host.nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse(out), view.getData());
		// A link that no installed app opens leaves the page as it is.
		shadowOf(host.app).checkActivities(true);
		assertTrue(client.shouldOverrideUrlLoading(site, "whatsapp://send?text=oi"));
		assertFalse(page.isFinishing());
	}

	@Test
	public void pushMessageShowsNotification() {
		// sent is a static list that lasts over tests, so its size is taken first.
		int sent = android.support.v4.content.LocalBroadcastManager.sent.size();
		Notification n = push(new HashMap<>());
		// A push without an image sends no local broadcast.
		assertEquals(sent, android.support.v4.content.LocalBroadcastManager.sent.size());
		// The notification uses channel my_channel_99, which the service also creates on the
		// manager.
		assertEquals("my_channel_99", n.getChannelId());
		assertNotNull(notifications().getNotificationChannel("my_channel_99"));
		assertEquals("Prêmio", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Você ganhou 10 fichas", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Color.RED, n.color);
		assertEquals(R.drawable.ic_stat_name, n.getSmallIcon().getResId());
		// Tapping the notification opens MainActivity.
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		assertNull(n.extras.get(Notification.EXTRA_PICTURE));
	}

	@Test
	public void pushMessageWithImageShowsBigPicture() throws Exception {
		byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
		// Port 0 picks a free port; every request has its path recorded and gets the bytes above
		// as image/png.
		HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		List<String> asked = new ArrayList<>();
		images.createContext("/", ex -> {
			asked.add(ex.getRequestURI().getPath());
			ex.getResponseHeaders().set("Content-Type", "image/png");
			ex.sendResponseHeaders(200, png.length);
			ex.getResponseBody().write(png);
			ex.close();
		});
		images.start();
		try {
			Map<String, String> data = new HashMap<>();
			data.put("title", "Prêmio");
			data.put("message", "Você ganhou 10 fichas");
			data.put("image", "http://127.0.0.1:" + images.getAddress().getPort() + "/premio.png");
			int sent = android.support.v4.content.LocalBroadcastManager.sent.size();
			Notification n = push(data);
			// With an image, one local broadcast is sent, found at index sent, carrying the title
			// and message as extras.
			Intent local = android.support.v4.content.LocalBroadcastManager.sent.get(sent);
			assertEquals("com.galrelix.roletapremiada_FCM-MESSAGE", local.getAction());
			assertEquals("Prêmio", local.getStringExtra("title"));
			assertEquals("Você ganhou 10 fichas", local.getStringExtra("message"));
			// The image path was fetched exactly once.
			assertEquals(List.of("/premio.png"), asked);
			assertNotNull(n.extras.get(Notification.EXTRA_PICTURE));
			// In the big-picture form, the message becomes the summary text.
			assertEquals("Você ganhou 10 fichas", n.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString());
			assertEquals("Prêmio", n.extras.getString(Notification.EXTRA_TITLE));
		} finally {
			images.stop(0);
		}
	}

	@Test
	public void dataOnlyPushShowsNotificationFromItsData() {
		Map<String, String> data = new HashMap<>();
		data.put("title", "Bônus");
		data.put("message", "Volte e gire");
		// The notification part is null, so the title and text must come from the data map.
		Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data, null));
		Notification n = shadowOf(notifications()).getAllNotifications().get(0);
		assertEquals("Bônus", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Volte e gire", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void tokenRefreshReadsToken() {
		Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
		assertTrue(ShadowLog.getLogsForTag("MyFirebaseIIDService").stream()
				.anyMatch(l -> l.msg.equals("Refreshed token")));
	}

	private Notification push(Map<String, String> data) {
		// A new service per push; the check for one notification means this push made exactly one.
		MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
		service.onMessageReceived(new RemoteMessage(data, new RemoteMessage.Notification("Prêmio", "Você ganhou 10 fichas")));
		List<Notification> all = shadowOf(notifications()).getAllNotifications();
		assertEquals(1, all.size());
		return all.get(0);
	}

	private NotificationManager notifications() {
		return (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** As on a device for an app targeting API 28, a text toast has its message view. */
	@Implements(Toast.class)
	public static class TextToast extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			// Builds the toast with the base shadow, then attaches a TextView with id
			// android.R.id.message that holds the text.
			Toast toast = ShadowToast.makeText(context, text, duration);
			TextView message = new TextView(context);
			message.setId(android.R.id.message);
			message.setText(text);
			toast.setView(message);
			return toast;
		}
	}

	private static void click(offers screen, int row) {
		ListView list = screen.findViewById(R.id.lista);
		// getChildAt(row) is the row's view only while the list shows rows from the first; the
		// index also serves as the id.
		list.performItemClick(list.getChildAt(row), row, row);
		Host.run(100);
	}

	private static List<String> rows(offers screen) {
		return Host.texts(screen.findViewById(R.id.lista));
	}
}
