/*
 * Exercises the offer wall end to end against host.server or a local server that answers bad JSON.
 * It covers the offers screen, the WallManager, SdkConfig and NonIncentConfig singletons, the
 * OfferToro activities and the parsers. The wall code keeps its state in static instances, so
 * resetWall clears them before and after every test. Tests set config through wallConfig, open a
 * wall with openWall, and wait with Host.until for lists, error views or requests recorded in
 * hits. The h2000dp qualifier makes the screen tall enough that each ListView lays out all its
 * rows, so getChildCount equals the row count.
 */
package app.wall;

import static com.offertoro.sdk.ui.activity.OfferToroWallActivity.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import app.net.parse.OfferParser;
import app.net.parse.TransactionParser;
import app.offers.sdk.IdRes;
import app.offerwall.sdk.NonIncentConfig;
import app.offerwall.sdk.SdkConfig;
import app.offerwall.sdk.error.ErrorLevel;
import app.offerwall.sdk.error.OfferException;
import app.offerwall.sdk.model.Click;
import app.offerwall.sdk.model.Offer;
import app.offerwall.ui.AdvertisingIdCallback;
import app.wall.control.WallManager;
import app.wall.control.WallRepository;
import app.wall.control.WallTimer;
import app.wall.type.WallType;

import com.galrelix.roletapremiada.Host;
import com.galrelix.roletapremiada.R;
import com.galrelix.roletapremiada.offers;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.offertoro.sdk.ui.activity.MissingActivity;
import com.offertoro.sdk.ui.activity.OfferToroWallActivity;
import com.offertoro.sdk.ui.activity.UserInfoActivity;
import com.offertoro.sdk.ui.activity.WebViewActivity;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.OfferWall;

/** The offer wall, from the offers screen and WallManager through the OfferToro screens and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OfferWallTest {
	/**
	 * TemporaryFolder deletes its files after each test; attach writes its JPEGs there.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Host host;
	private HttpServer badServer;
	/**
	 * Synchronized because the HttpServer handler adds entries on the server's thread while the
	 * test reads them on its own.
	 */
	private final List<String> hits = Collections.synchronizedList(new ArrayList<>());

	@Before
	public void setUp() throws Exception {
		host = new Host();
		resetWall();
	}

	@After
	public void tearDown() {
		// Set only by tests that called badServer(); stop(0) closes it without waiting for open
		// exchanges.
		if (badServer != null)
			badServer.stop(0);
		host.stop();
		// ImageLoader.getInstance() is one process-wide instance; destroying it lets the next test
		// start with it uninitialised.
		if (ImageLoader.getInstance().isInited())
			ImageLoader.getInstance().destroy();
		// @After runs even when a test fails, so no configured singleton carries into the next
		// test.
		resetWall();
	}

	/**
	 * Nulls all five static instances so no config, timer or repository state is shared between
	 * tests.
	 */
	private static void resetWall() {
		SdkConfig.instance = null;
		NonIncentConfig.instance = null;
		WallManager.instance = null;
		WallRepository.instance = null;
		WallTimer.instance = null;
	}

	@Test
	public void initFetchesCurrencyAndSchedulesOffersLoad() throws Exception {
		// Must run before the screen opens, so that WallManager.instance is the recording one.
		List<String> events = hooks();
		badServer();
		// There is no secret key and no stored user yet, and opening the screen reports INIT_FAIL
		// once as a status and once as an event.
		NonIncentConfig ni = NonIncentConfig.getInstance();
		ni.appId = "10002";
		ni.userId = "ana";
		offers screen = host.open(offers.class);
		Host.run(300);
		assertEquals(Arrays.asList("status INIT_FAIL OfferWall SDK not initialized", "event INIT_FAIL"), events);
		((ListView) screen.findViewById(R.id.lista)).performItemClick(null, 2, 2);
		// Before init succeeds, row 2 only toasts the still-loading message and starts nothing.
		assertEquals(host.app.getString(R.string.aindacarregando), ShadowToast.getTextOfLatestToast());
		assertNull(host.nextStarted());
		Host.later(180000);
		Host.run(300);
		// No request reaches the bad server even after the delay, so the failed init scheduled no
		// load.
		assertEquals(0, hits.size());

		events.clear();
		ni.secretKey = "segredo";
		login("ana");
		host.open(offers.class);
		// Opening now sends two currency requests, one per config: the SDK wall app 10001, and the
		// non-incentive app 10002 with payout_type=cpi.
		Host.until(() -> hits.size() == 2);
		assertTrue(hits.contains("GET /api?secretkey=wall-secret-10001&appid=10001 "));
		assertTrue(hits.contains("GET /api?secretkey=segredo&appid=10002&payout_type=cpi "));
		Host.later(180000);
		// The offers load comes only after the 180000 ms delay and carries the user id, platform,
		// SDK version, device and country.
		Host.until(() -> hits.size() == 3);
		assertEquals("GET /api?secretkey=wall-secret-10001&USER_ID=ana&appid=10001&platform=mobile&show_html_tags=1"
				+ "&v=4.0.1&device=android&country=unknown ", hits.get(2));
		// the load got bad JSON, so it is scheduled again
		Host.run(300);
		Host.later(180000);
		Host.until(() -> hits.size() == 4);
		// Bad JSON in these loads fires no WallManager hook.
		assertEquals(Collections.emptyList(), events);
		// Opening the screen again moves the pending load instead of adding a second one.
		host.open(offers.class);
		// The reopen adds two currency requests, hits 5 and 6. After one further delay only one
		// load follows, so hits stop at 7.
		Host.until(() -> hits.size() == 6);
		Host.later(180000);
		Host.until(() -> hits.size() >= 7);
		Host.run(300);
		assertEquals(7, hits.size());
	}

	@Test
	public void offersRowOpensTheWallWithItsOffers() throws Exception {
		login("ana");
		offers screen = host.open(offers.class);
		((ListView) screen.findViewById(R.id.lista)).performItemClick(null, 2, 2);
		OfferToroWallActivity wall = Host.open(host.nextStarted());
		assertEquals(WallType.SDK_WALL, wall.wallType);
		Host.until(() -> ((ListView) getContentView(wall)).getChildCount() == 2);
		assertEquals(View.GONE, getProgressView(wall).getVisibility());
		// Texts run as heading, currency label, then for each offer its amount, currency name,
		// offer name and description, in list order.
		assertEquals(Arrays.asList("Earn Moedas", "My Moedas",
				"500", "Moedas", "Caça-Palavras Clássico", "Instale o jogo e complete o nível 5.",
				"300", "Moedas", "Quiz de Futebol", "Instale o app e responda 10 perguntas."),
				Host.texts(wall.findViewById(android.R.id.content)));

		// The non-incentive wall reads NonIncentConfig, not SdkConfig, so the same app is
		// configured there too.
		NonIncentConfig ni = NonIncentConfig.getInstance();
		ni.appId = "10001";
		ni.secretKey = "wall-secret-10001";
		ni.userId = "ana";
		OfferToroWallActivity simple = openWall(WallType.NON_INCENT_WALL);
		Host.until(() -> ((ListView) getContentView(simple)).getChildCount() == 1);
		// This wall shows one offer under a plain heading, with no currency row.
		assertEquals(Arrays.asList("Free offers", "Corrida Turbo", "Instale e abra o jogo."),
				Host.texts(simple.findViewById(android.R.id.content)));
	}

	@Test
	public void wallErrorsShowCloseAndReport() throws Exception {
		// A rejected secret key puts the server's message in the error view and hides the list,
		// but leaves the activity open.
		wallConfig("ana").secretKey = "errada";
		OfferToroWallActivity wall = openWall(WallType.SDK_WALL);
		Host.until(() -> getErrorView(wall).getVisibility() == View.VISIBLE);
		assertEquals("Invalid appid or secretkey", getErrorView(wall).getText().toString());
		assertEquals(View.GONE, getContentView(wall).getVisibility());
		assertFalse(wall.isFinishing());
		// A CONFIGURATION-level OfferException makes handleError finish the activity.
		wall.handleError(new OfferException(1001, "Wall not configured", ErrorLevel.CONFIGURATION), getErrorView(wall));
		assertTrue(wall.isFinishing());

		badServer();
		wallConfig("ana");
		OfferToroWallActivity bad = openWall(WallType.SDK_WALL);
		Host.until(() -> getErrorView(bad).getVisibility() == View.VISIBLE);
		// Unparseable offers get a generic no-offers message rather than the parse error.
		assertEquals("Sorry, there are no offers for your location at the moment, try again later",
				getErrorView(bad).getText().toString());
		// hits 0 is the failed GET. hits 1 is the type 6 report POST, which names the request URL
		// and carries the bad body.
		Host.until(() -> hits.size() == 2);
		String report = hits.get(1);
		assertTrue(report, report.startsWith("POST /api/report?appid=10001&USER_ID=ana&type=6 ")
				&& report.contains("https://www.rewardwall.example/api?secretkey=wall-secret-10001") && report.contains("isto nao e json"));

		UserInfoActivity info = Host.open(new Intent(host.app, UserInfoActivity.class).putExtra("wall_type", WallType.SDK_WALL));
		// Four hits in all: the two above plus the clicks GET and its own report.
		Host.until(() -> hits.size() == 4 && UserInfoActivity.getErrorView(info).getVisibility() == View.VISIBLE);
		assertEquals("The request did not succeed, unable to parse the response", UserInfoActivity.getErrorView(info).getText().toString());
		assertTrue(hits.get(3), hits.get(3).startsWith("POST /api/report?") && hits.get(3).contains("/api/clicks?secretkey="));
	}

	@Test
	public void offerOpensWithAdvertisingId() throws Exception {
		wallConfig("ana");
		OfferToroWallActivity wall = openWall(WallType.SDK_WALL);
		Host.until(() -> ((ListView) getContentView(wall)).getChildCount() == 2);
		((ListView) getContentView(wall)).getChildAt(0).performClick();
		// The row tap shows the loader until the advertising id arrives, then starts
		// WebViewActivity.
		assertEquals(View.VISIBLE, getLoaderView(wall).getVisibility());
		Host.until(() -> getLoaderView(wall).getVisibility() == View.INVISIBLE);
		Intent web = host.nextStarted();
		assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
		// The click URL carries the offer id, user, app and the device's advertising id as gaid.
		assertEquals(host.server.url() + "/click?offer_id=7001&USER_ID=ana&appid=10001&gaid="
				+ AdvertisingIdClient.getAdvertisingIdInfo(host.app).getId(), web.getDataString());

		Offer offer = getSdkWallAdapter(wall).getItem(1);
		// A null advertising id only toasts an error and starts nothing.
		new AdvertisingIdCallback(wall, offer).onAdIdReceived(null);
		assertEquals("Can't get advertising ID!", ShadowToast.getTextOfLatestToast());
		assertNull(host.nextStarted());
	}

	@Test
	public void clickHistoryAndMissingReport() throws Exception {
		long now = System.currentTimeMillis();
		// Four clicks: ana's on 7001 from 15 days and 2 hours ago, ana's on 7002 from 10 minutes
		// ago, and bia's, which ana's history must not show.
		host.server.addClick("ana", 7001, now - 15L * 24 * 3600000);
		OfferWall.Click click = host.server.addClick("ana", 7001, now - 2 * 3600000);
		host.server.addClick("ana", 7002, now - 10 * 60000);
		host.server.addClick("bia", 7001, now - 3600000);
		wallConfig("ana");
		OfferToroWallActivity wall = openWall(WallType.SDK_WALL);
		Host.until(() -> getCurrencyView(wall).getVisibility() == View.VISIBLE);
		getCurrencyView(wall).performClick();
		UserInfoActivity info = Host.open(host.nextStarted());
		ListView list = (ListView) UserInfoActivity.getContentView(info);
		// Three rows, ana's clicks only, newest first.
		Host.until(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 3);
		assertEquals("Your Moedas", UserInfoActivity.getCurrencyTitleView(info).getText().toString());
		assertEquals("My Moedas", UserInfoActivity.getCurrencyLabelView(info).getText().toString());
		String[] names = {"Quiz de Futebol", "Caça-Palavras Clássico", "Caça-Palavras Clássico"};
		String[] amounts = {"300 Moedas", "500 Moedas", "500 Moedas"};
		for (int i = 0; i < 3; i++) {
			List<String> row = Host.texts(list.getChildAt(i));
			assertEquals(row.toString(), Arrays.asList(amounts[i], names[i], "clicked"), row.subList(1, 4));
			// Only the 2-hour-old click shows the missing button; neither the 10-minute one nor
			// the 15-day one does.
			assertEquals(i == 1 ? View.VISIBLE : View.INVISIBLE, list.getChildAt(i).findViewById(IdRes.missing_btn).getVisibility());
		}
		// The server writes US Eastern time, and the row shows it as such.
		assertTrue(Host.texts(list.getChildAt(1)).get(0).endsWith(DateTimeFormatter.ofPattern("HH:mm:ss")
				.withZone(ZoneId.of("America/New_York")).format(Instant.ofEpochMilli(click.time))));

		list.getChildAt(1).findViewById(IdRes.missing_btn).performClick();
		MissingActivity missing = Host.open(host.nextStarted());
		assertEquals("Missing Moedas?", Host.texts(missing.findViewById(android.R.id.content)).get(0));
		View send = MissingActivity.getSubmitView(missing);
		// One attached image enables sending.
		attach(missing);
		assertTrue(send.isEnabled());
		// Tapping the attached thumbnail removes it by the time 1000 ms have run, and with no
		// image left the send button is disabled again.
		MissingActivity.getOffersContainer(missing).getChildAt(0).performClick();
		Host.later(1000);
		assertEquals(0, MissingActivity.getOffersContainer(missing).getChildCount());
		assertFalse(send.isEnabled());
		attach(missing);
		send.performClick();
		Host.until(missing::isFinishing);
		// Sending marks the click reported and files a missing report with the offer id, the
		// click's secToken as click_id, and one image part.
		assertEquals("reported", click.status);
		OfferWall.Report report = host.server.reports().get(0);
		assertEquals("missing", report.kind);
		assertEquals("7001", report.fields.get("offer_id"));
		assertEquals(click.secToken, report.fields.get("click_id"));
		assertEquals(Arrays.asList("image_1"), report.files);
	}

	@Test
	public void webViewRoutesLinksAndShowsJsDialogs() throws Exception {
		// The gaid value is fixed because the WebView only needs a page to load.
		String page = host.server.url() + "/click?offer_id=7001&USER_ID=ana&appid=10001&gaid=x";
		WebViewActivity web = Host.open(new Intent(host.app, WebViewActivity.class).setData(Uri.parse(page)));
		WebView view = WebViewActivity.getWebView(web);
		assertEquals(page, shadowOf(view).getLastLoadedUrl());
		WebViewClient client = shadowOf(view).getWebViewClient();
		// Plain http links stay in the WebView: the client loads them itself and returns false.
		assertFalse(client.shouldOverrideUrlLoading(view, "http://example.com/a"));
		assertEquals("http://example.com/a", shadowOf(view).getLastLoadedUrl());
		String market = "market://details?id=com.example.cacapalavras";
		// With no app resolving market links, the client rewrites the link to the store's web
		// address and loads that in the WebView.
		assertTrue(client.shouldOverrideUrlLoading(view, market));
		assertEquals("http://play.google.com/store/apps/details?id=com.example.cacapalavras", shadowOf(view).getLastLoadedUrl());
		assertFalse(web.isFinishing());
		// intent: URLs are parsed and started as BROWSABLE intents, and the activity then
		// finishes.
		assertTrue(client.shouldOverrideUrlLoading(view, "intent://scan/#Intent;scheme=zxing;end"));
		assertTrue(web.isFinishing());
		Intent scan = host.nextStarted();
		assertEquals("zxing://scan/", scan.getDataString());
		assertTrue(scan.hasCategory(Intent.CATEGORY_BROWSABLE));
		// A link with wv=0 is sent out of the WebView to another app.
		assertTrue(client.shouldOverrideUrlLoading(view, "https://example.com/b?wv=0"));
		assertEquals("https://example.com/b?wv=0", host.nextStarted().getDataString());
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = store.activityInfo.name = "com.android.vending";
		shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(market)), store);
		// Once a store app resolves market links, the market URL itself is started as an intent.
		assertTrue(client.shouldOverrideUrlLoading(view, market));
		assertEquals(market, host.nextStarted().getDataString());

		WebChromeClient chrome = shadowOf(view).getWebChromeClient();
		// Progress 100 leaves the WebView attached to its parent.
		chrome.onProgressChanged(view, 100);
		assertTrue(view.getParent() != null);
		List<String> answers = new ArrayList<>();
		// Records "ok" for a plain result and the typed text for a prompt result.
		JsResult.ResultReceiver receiver = r -> answers.add(r instanceof JsPromptResult ? ((JsPromptResult) r).getStringResult() : "ok");
		assertTrue(chrome.onJsAlert(view, page, "Oferta concluída", new JsResult(receiver)));
		// Host.dialogText joins the message and the button labels with " | ".
		assertEquals("Oferta concluída | OK", Host.dialogText());
		Host.press(DialogInterface.BUTTON_POSITIVE);
		JsResult confirm = new JsResult(receiver);
		assertTrue(chrome.onJsConfirm(view, page, "Continuar?", confirm));
		assertEquals("Continuar? | Cancel | OK", Host.dialogText());
		Host.press(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(shadowOf(confirm).wasCancelled());
		assertTrue(chrome.onJsPrompt(view, page, "Seu nome?", "Ana", new JsPromptResult(receiver)));
		// The prompt dialog shows the default text in an editable field.
		assertEquals("Seu nome? | Ana | Cancel | OK", Host.dialogText());
		((EditText) ((ViewGroup) Host.dialog().findViewById(android.R.id.custom)).getChildAt(0)).setText("Bia");
		Host.press(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Arrays.asList("ok", "Bia"), answers);
		// Back on a confirm or prompt cancels it, so the page goes on.
		JsResult backConfirm = new JsResult(receiver);
		JsPromptResult backPrompt = new JsPromptResult(receiver);
		chrome.onJsConfirm(view, page, "Sair?", backConfirm);
		Host.dialog().cancel();
		chrome.onJsPrompt(view, page, "Seu nome?", "", backPrompt);
		Host.dialog().cancel();
		Host.run(50);
		assertTrue(shadowOf(backConfirm).wasCancelled() && shadowOf(backPrompt).wasCancelled());
	}

	@Test
	public void offerImageFadesInRounded() throws Exception {
		wallConfig("ana");
		OfferToroWallActivity wall = openWall(WallType.SDK_WALL);
		ListView list = (ListView) getContentView(wall);
		Host.until(() -> list.getChildCount() == 2);
		// The image URL is the server's preview path for the offer id.
		assertEquals(host.server.url() + "/preview?offer_id=7001", getSdkWallAdapter(wall).getItem(0).imageUrl);
		ImageView image = list.getChildAt(0).findViewById(IdRes.image);
		Host.until(() -> image.getDrawable() instanceof RoundedBitmapDisplayer.RoundedDrawable);
		Animation fade = shadowOf(image).getAnimations().get(0);
		assertTrue(fade instanceof AlphaAnimation);
		// The fade-in lasts 200 ms.
		assertEquals(200, fade.getDuration());
	}

	@Test
	public void parsersKeepValidEntriesOnly() throws Exception {
		OfferParser parser = new OfferParser();
		List<Offer> parsed = parser.parseOffers("{\"response\":{\"offers\":[{\"offer_id\":1,\"offer_name\":\"A\",\"amount\":2,"
				+ "\"category\":{\"x\":\"y\"}},{\"offer_id\":-1,\"offer_name\":\"B\"},{\"offer_id\":3},7]}}");
		// Only the first entry survives: the negative offer_id, the missing name and the bare
		// number are all dropped.
		assertEquals(1, parsed.size());
		assertEquals("A", parsed.get(0).name);
		try {
			// Without "response", parseOffers throws instead of returning an empty list.
			parser.parseOffers("{}");
			throw new AssertionError();
		} catch (JSONException expected) {
		}
		List<Click> clicks = new TransactionParser().parseTransactions(
				"{\"response\":{\"results\":[{\"offer_name\":\"A\",\"timestamp\":\"ontem\"},{\"offer_name\":\"\"}]}}");
		// An empty offer_name drops the click. An unparseable timestamp keeps the click, with date
		// null and the raw text kept.
		assertEquals(1, clicks.size());
		assertNull(clicks.get(0).date);
		assertEquals("ontem", clicks.get(0).timestamp);
		// Click times are US Eastern: noon in New York on 15 January is 17:00 UTC.
		Click noon = new TransactionParser().parseTransaction(new JSONObject("{\"offer_name\":\"A\",\"timestamp\":\"2026-01-15 12:00:00\"}"));
		assertEquals(Instant.parse("2026-01-15T17:00:00Z").toEpochMilli(), noon.date.getTime());
		// An error reply without "response" is a JSON error.
		String error = "{\"error_desc\":\"x\"}";
		assertThrows(JSONException.class, () -> parser.parseCurrencyName(error));
		assertThrows(JSONException.class, () -> parser.parseOffersCount(error));
		assertThrows(JSONException.class, () -> new TransactionParser().parseCurrencyName(error));
	}

	private void attach(MissingActivity missing) throws Exception {
		File jpeg = tmp.newFile();
		// A real 32x32 JPEG, so decoding the picked image succeeds.
		ImageIO.write(new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
		// before counts the thumbnails. Child 2 of the container's parent is then tapped as the
		// add-image control.
		int before = MissingActivity.getOffersContainer(missing).getChildCount();
		((ViewGroup) MissingActivity.getOffersContainer(missing).getParent()).getChildAt(2).performClick();
		Intent pick = shadowOf(missing).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Answers the picker with the file's URI as the chosen content.
		shadowOf(missing).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
		Host.until(() -> MissingActivity.getOffersContainer(missing).getChildCount() == before + 1);
	}

	private void login(String username) {
		// commit writes synchronously, so the value is stored before the next screen reads it.
		host.app.getSharedPreferences("roletapremiada", 0).edit().putString("usuario", username).commit();
	}

	private SdkConfig wallConfig(String user) {
		// Returns the singleton so a test can change one field afterwards, as with the wrong
		// secret key.
		SdkConfig c = SdkConfig.getInstance();
		c.appId = "10001";
		c.secretKey = "wall-secret-10001";
		c.userId = user;
		return c;
	}

	private OfferToroWallActivity openWall(WallType type) throws Exception {
		return Host.open(new Intent(host.app, OfferToroWallActivity.class).putExtra("wall_type", type));
	}

	/** WallManager's hooks, as "status ..." and "event ..." lines. */
	private List<String> hooks() {
		List<String> out = new ArrayList<>();
		// Replaces the singleton with a recording subclass; resetWall discards it after the test.
		WallManager.instance = new WallManager() {
			@Override
			public void onWallStatusMessage(WallStatus status, String message) {
				out.add("status " + status + " " + message);
			}

			@Override
			public void onWallEvent(WallEvent state) {
				out.add("event " + state);
			}
		};
		// Returns the same list the hooks append to, so the test can read it and clear it.
		return out;
	}

	/** A server answering bad JSON to every GET and success to every POST, recording each request. */
	private void badServer() throws Exception {
		// Port 0 lets the system pick a free port; backlog 0 takes the default.
		badServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		badServer.createContext("/", ex -> {
			// Only /api paths are recorded; other paths get the same answers but are not counted.
			if (ex.getRequestURI().getPath().startsWith("/api"))
				hits.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " " + (ex.getRequestMethod().equals("POST")
					? new String(ex.getRequestBody().readAllBytes(), UTF_8) : ""));
			// A POST gets a success JSON; every GET gets a body that is not JSON.
			byte[] b = (ex.getRequestMethod().equals("POST") ? "{\"status\":\"success\"}" : "isto nao e json").getBytes(UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		badServer.start();
		// The system property backend.url is pointed at this server's chosen port, and the tests
		// expect the app's later requests to arrive here.
		System.setProperty("backend.url", "http://127.0.0.1:" + badServer.getAddress().getPort());
	}
}
