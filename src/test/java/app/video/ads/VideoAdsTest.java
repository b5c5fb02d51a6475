/*
 * Drives the video-ad flows through AyetSdk's static calls against host.server and checks the
 * outcome from three sides. Those are the balance callbacks recorded by Balances, the no-video
 * count in NoVideo, and server state such as events, clicks and per-user balance. Each test builds
 * its own Host and stops it afterwards. Most waits go through Host.until. waitWithoutLooper polls
 * server state while no reply is handled on the main thread. Played ads are read back from the log
 * tag AyetSdk.
 */
package app.video.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.interfaces.UserBalanceCallback;
import com.ayetstudios.publishersdk.messages.SdkUserBalance;
import com.galrelix.roletapremiada.Host;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.VideoAds;

/** The video-ad jobs, from AyetSdk's public entries through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
	/**
	 * Built anew in setUp for each test and stopped in tearDown.
	 */
	private Host host;
	/**
	 * JUnit makes a new test instance for every test method, so both recorders start empty each
	 * time.
	 */
	private final Balances balances = new Balances();
	private final NoVideo noVideo = new NoVideo();

	@Before
	public void setUp() throws Exception {
		host = new Host();
	}

	@After
	public void tearDown() {
		host.stop();
	}

	@Test
	public void initReportsBalanceStoresPayloadsAndChecksRetention() {
		// The later asserts expect these settings to land in default SharedPreferences as
		// ayet_payload_ct 3 and ayet_payload_vt 0. No pt setting is made, so its key stays absent.
		host.server.setSetting("videoads.payload_ct", "3");
		host.server.setSetting("videoads.payload_vt", "0");
		// A key the server does not accept makes the first init call initializationFailed,
		// recorded as "failed".
		host.server.setSetting("videoads.appKey", "outra-chave");
		AyetSdk.init(host.app, "u-init", balances);
		Host.until(() -> balances.got.size() == 1);
		assertEquals("failed", balances.got.get(0));
		assertFalse(AyetSdk.isInitialized());

		host.server.setSetting("videoads.appKey", "video-ads-app-key");
		// Changed under the server's lock, the same lock click() takes to read user state, because
		// the server answers on another thread.
		synchronized (host.server) {
			host.server.videoUser("u-init").available = 40;
		}
		AyetSdk.init(host.app, "u-init", balances);
		Host.until(() -> balances.got.size() == 2);
		// Balance text is available/spent/pending, so 40/0/0 is the 40 set above with nothing
		// spent or pending.
		assertEquals("initialized 40/0/0", balances.got.get(1));
		assertTrue(AyetSdk.isInitialized());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(host.app);
		assertEquals(3, prefs.getInt("ayet_payload_ct", -1));
		assertEquals(0, prefs.getInt("ayet_payload_vt", -1));
		assertFalse(prefs.contains("ayet_payload_pt"));
		// A per-uid flag in default prefs records the successful init.
		assertTrue(prefs.getBoolean("ayet_init_u-init", false));

		// The uid is known now, so the next init asks for the retention check.
		AyetSdk.init(host.app, "u-init", balances);
		Host.until(() -> host.server.events().size() == 1);
		// The retention event carries quantity 1; events() formats it as uid, name, quantity.
		assertEquals(Arrays.asList("u-init retention 1"), events());
		// The repeat init still reports the balance through userBalanceInitialized, not
		// userBalanceChanged.
		assertEquals("initialized 40/0/0", balances.got.get(2));
	}

	@Test
	public void refreshReportsChangedBalanceAndShowsServerMessage() {
		AyetSdk.init(host.app, "u-refresh", balances);
		Host.until(() -> balances.got.size() == 1);
		synchronized (host.server) {
			host.server.videoUser("u-refresh").available = 25;
		}
		AyetSdk.showOfferwall(host.app);
		Host.until(() -> balances.got.size() == 2);
		assertEquals("changed 25/0/0", balances.got.get(1));
		// The first refresh changes the balance but shows no toast.
		assertNull(ShadowToast.getTextOfLatestToast());

		// The held reply's message "+25" is shown at the next refresh; the balance has not moved.
		AyetSdk.showOfferwall(host.app);
		Host.until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("+25", ShadowToast.getTextOfLatestToast());
		Host.run(200);
		assertEquals(2, balances.got.size());
	}

	@Test
	public void trackingInitEventsAndAlReachTheServer() {
		AyetSdk.init(host.app, "u-track", balances);
		// trackEvent without a number reaches the server with quantity 1; the second call carries
		// 5.
		AyetSdk.trackEvent(host.app, "level up");
		AyetSdk.trackEvent(host.app, "coins", 5);
		// Waits for both events and the alArrived flag in one condition, so their arrival order
		// does not matter.
		Host.until(() -> host.server.events().size() == 2 && host.server.videoUser("u-track").alArrived);
		assertEquals(Arrays.asList("u-track level up 1", "u-track coins 5"), events());
		// starts is exactly 1 after the single init call.
		assertEquals(1, host.server.videoUser("u-track").starts);
	}

	@Test
	public void fillPlaysRewardedAdAndRefreshesBalance() {
		// An empty provider list leaves no VAST source, so this reply is a direct fill rather than
		// a backfill.
		host.server.setSetting("videoads.providers", "");
		AyetSdk.init(host.app, "u-fill", balances);
		Host.until(() -> balances.got.size() == 1);
		AyetSdk.showVideoAd(host.app, AdType.VIDEO_REWARDED_AD, true, false, true, noVideo);
		Host.until(() -> balances.got.size() == 2);
		// The rewarded fill raises the available balance from 0 to 10, reported through
		// userBalanceChanged.
		assertEquals("changed 10/0/0", balances.got.get(1));
		assertEquals(Arrays.asList("video ad v1"), played());
		assertEquals(0, noVideo.told);
		// The click the server recorded for ad v1 is no longer open after the ad played.
		assertFalse(click("u-fill", "v1").open);
	}

	@Test
	public void failedAndNofillReportNoVideo() {
		// With a wrong key the ad request fails outright, giving the first notifyVideoUnavailable.
		host.server.setSetting("videoads.appKey", "outra-chave");
		AyetSdk.init(host.app, "u-none", balances);
		Host.until(() -> balances.got.size() == 1);
		AyetSdk.showVideoAd(host.app, AdType.VIDEO_AD, false, false, true, noVideo);
		Host.until(() -> noVideo.told == 1);

		// Right key, but the uid was never initialised: nofill.
		host.server.setSetting("videoads.appKey", "video-ads-app-key");
		AyetSdk.showVideoAd(host.app, AdType.VIDEO_AD, false, false, true, noVideo);
		Host.until(() -> noVideo.told == 2);
		// Running 200 ms more shows that neither case calls notifyVideoUnavailable twice.
		Host.run(200);
		assertEquals(2, noVideo.told);
		assertTrue(played().isEmpty());
		// Neither the failed nor the nofill reply left a click on the server.
		assertTrue(host.server.videoUser("u-none").clicks.isEmpty());
	}

	@Test
	public void backfillLoadsVastThenPlaysOrReportsNoVideo() {
		AyetSdk.init(host.app, "u-back", balances);
		Host.until(() -> balances.got.size() == 1);
		// The default providers stay configured, so this reply is a backfill that loads VAST
		// before playing.
		AyetSdk.showVideoAd(host.app, AdType.VIDEO_AD, false, false, true, noVideo);
		Host.until(() -> !played().isEmpty());
		assertEquals(Arrays.asList("video ad v1"), played());
		assertFalse(click("u-back", "v1").open);
		// The 2 s VAST timeout finds every provider answered and does nothing.
		Host.run(2100);
		assertEquals(1, played().size());
		assertEquals(0, noVideo.told);

		// The providers go away after the backfill reply: both VAST loads get 404.
		AyetSdk.showVideoAd(host.app, AdType.VIDEO_AD, false, false, true, noVideo);
		// Polling without the looper leaves the backfill reply unhandled until the providers are
		// removed, so the VAST loads are made only after they are gone.
		waitWithoutLooper(() -> click("u-back", "v2") != null);
		host.server.setSetting("videoads.providers", "");
		Host.until(() -> noVideo.told == 1);
		Host.until(() -> !click("u-back", "v2").open);
		// When the timeout fires later it reports nothing a second time, and nothing new plays.
		Host.run(2100);
		assertEquals(1, noVideo.told);
		assertEquals(1, played().size());
	}

	@Test
	public void vastTimeoutReportsWhatHasArrived() {
		// Both providers answer after 4000 ms, twice the 2 s VAST timeout.
		host.server.setSetting("videoads.vastDelay.alpha", "4000");
		host.server.setSetting("videoads.vastDelay.beta", "4000");
		AyetSdk.init(host.app, "u-late", balances);
		Host.until(() -> balances.got.size() == 1);
		AyetSdk.showVideoAd(host.app, AdType.VIDEO_REWARDED_AD, true, false, true, noVideo);
		// After 2 s nothing has arrived, so the timeout reports no video.
		Host.until(() -> noVideo.told == 1);
		// The late VAST replies come in afterwards and play nothing.
		Host.until(() -> !click("u-late", "v1").open);
		Host.run(200);
		assertEquals(1, noVideo.told);
		assertTrue(played().isEmpty());
		// Although the ad was rewarded, nothing played, so the available balance stays 0.
		assertEquals(0, host.server.videoUser("u-late").available);
	}

	/**
	 * Formats each server event as "uid name quantity", in the server's order.
	 */
	private List<String> events() {
		List<String> out = new ArrayList<>();
		for (VideoAds.Event e : host.server.events())
			out.add(e.uid + " " + e.name + " " + e.quantity);
		return out;
	}

	/**
	 * Returns null when the server has no click with this id for the uid; it takes the same lock
	 * as the other reads of server state.
	 */
	private VideoAds.Click click(String uid, String id) {
		synchronized (host.server) {
			return host.server.videoUser(uid).clicks.get(id);
		}
	}

	/** Fills the stand-in SDK has played (it logs them). */
	private static List<String> played() {
		// Reads the whole log for the tag on each call, so the result holds every ad played so far
		// in the test.
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AyetSdk"))
			if (item.msg.startsWith("video ad "))
				out.add(item.msg);
		return out;
	}

	/** Waits for the server without running the main looper, so no reply is handled meanwhile. */
	private static void waitWithoutLooper(BooleanSupplier condition) {
		// Gives up after 10 s and polls every 20 ms. An interrupt becomes an AssertionError, so
		// the test fails instead of hanging.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Records each callback as one line in call order, so tests assert by index.
	 */
	private static final class Balances implements UserBalanceCallback {
		final List<String> got = new ArrayList<>();

		@Override
		public void userBalanceChanged(SdkUserBalance b) {
			got.add("changed " + text(b));
		}

		@Override
		public void userBalanceInitialized(SdkUserBalance b) {
			got.add("initialized " + text(b));
		}

		@Override
		public void initializationFailed() {
			got.add("failed");
		}

		private static String text(SdkUserBalance b) {
			return b.getAvailableBalance() + "/" + b.getSpentBalance() + "/" + b.getPendingBalance();
		}
	}

	/**
	 * Counts notifyVideoUnavailable calls; the count is never reset within a test, so it
	 * accumulates across showVideoAd calls.
	 */
	private static final class NoVideo extends VideoAdFallbackHandler {
		int told;

		@Override
		public void notifyVideoUnavailable() {
			told++;
		}
	}
}
