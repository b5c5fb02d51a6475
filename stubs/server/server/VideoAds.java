// Stand-in for the video-ad service (sdk.videoads.example: Offers/..., S2s/sdk_neo/...) and its VAST providers
// (vast.videoads.example/vast/<name>): part of the server stand-in BackendServer. State per uid in memory.
// Setting videoads.vastDelay.<name> delays that provider's VAST reply.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.json;
import static server.BackendServer.obj;

public final class VideoAds {
	public static final class User {
		/** Spent and pending stay 0: nothing spends or holds. */
		public int available;
		public boolean initialised, alArrived;
		/** Tracking starts (S2s/sdk_neo/init). */
		public int starts;
		/** Video requests by click id (v1, v2, ...). */
		public final Map<String, Click> clicks = new LinkedHashMap<>();
		int reported;
	}

	public static final class Click {
		public final String id;
		public final boolean rewarded;
		public boolean open = true;

		Click(String id, boolean rewarded) {
			this.id = id;
			this.rewarded = rewarded;
		}
	}

	public static final class Event {
		public final String uid, name;
		public final int quantity;

		Event(String uid, String name, int quantity) {
			this.uid = uid;
			this.name = name;
			this.quantity = quantity;
		}
	}

	private final BackendServer server;
	private final Map<String, User> users = new HashMap<>();
	final List<Event> events = new ArrayList<>();
	private int lastClick;

	VideoAds(BackendServer server) {
		this.server = server;
	}

	User user(String uid) {
		return users.computeIfAbsent(uid, k -> new User());
	}

	BackendServer.Reply handle(BackendServer.Req r) {
		if (r.path.startsWith("/vast/")) {
			String name = r.path.substring("/vast/".length());
			if (!providers().contains(name)) return null;
			// videoads.vastDelay.<name>=ms: the provider answers that late (to pass the SDK's 2 s VAST timeout).
			String delay = server.setting("videoads.vastDelay." + name);
			if (delay != null) {
				try {
					Thread.sleep(Long.parseLong(delay.trim()));
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
			return new BackendServer.Reply(200, "application/xml; charset=utf-8",
					"<VAST version=\"3.0\"><Ad id=\"" + r.p("click_id") + "\"><InLine><AdSystem>" + name + "</AdSystem></InLine></Ad></VAST>", null);
		}
		if (!r.method.equals("POST")) return null;
		if (!r.p("app_key").equals(server.setting("videoads.appKey"))) return json(obj("status", "failed"));
		User u = user(r.p("uid"));
		switch (r.path) {
			case "/Offers/sdk_init": {
				Map<String, Object> m = balance(u);
				m.put("checkRetention", u.initialised);
				m.put("payload_al", u.alArrived ? 0 : 1);
				for (String k : new String[] {"ct", "pt", "rt", "vr", "vt"}) {
					String v = server.setting("videoads.payload_" + k);
					if (v != null && !v.trim().isEmpty()) m.put("payload_" + k, Integer.parseInt(v.trim()));
				}
				u.initialised = true;
				return json(m);
			}
			case "/Offers/sdk_neo_refresh":
				return json(balance(u));
			case "/S2s/sdk_neo/init":
				u.starts++;
				return json(obj("status", "success"));
			case "/S2s/sdk_neo/event": {
				if (r.p("event_name").isEmpty()) return json(obj("status", "failed"));
				String q = r.p("event_quantity");
				events.add(new Event(r.p("uid"), r.p("event_name"), q.isEmpty() ? 1 : Integer.parseInt(q)));
				return json(obj("status", "success"));
			}
			case "/Offers/sdk_send_al":
				u.alArrived = true;
				return json(obj("status", "success"));
			case "/Offers/get_video_ad":
				return videoAd(r, u);
		}
		return null;
	}

	/** Balance fields; message is "+N" when available grew by N since the previous reply to this uid. */
	private Map<String, Object> balance(User u) {
		String message = u.available > u.reported ? "+" + (u.available - u.reported) : "";
		u.reported = u.available;
		return obj("status", "success", "message", message, "available_currency", u.available, "spent_currency", 0,
				"pending_currency", 0, "rewarded_video_currency_amount", server.intSetting("videoads.rewardAmount"));
	}

	private BackendServer.Reply videoAd(BackendServer.Req r, User u) {
		String check = r.p("provider_responses_check");
		if (check.equals("video_last_provider_response_check")) {
			Click c = u.clicks.get(r.p("click_id"));
			if (c == null) return json(obj("status", "failed"));
			String vast = r.p("vast_content_array");
			return c.open && (vast.contains("<Ad") || vast.contains("\\u003cAd")) ? fill(u, c) : json(obj("status", "nofill"));
		}
		if (check.equals("video_not_available_check")) {
			Click c = u.clicks.get(r.p("click_id"));
			if (c != null) c.open = false;
			return json(obj("status", "nofill"));
		}
		if (!u.initialised) return json(obj("status", "nofill"));
		Click c = new Click("v" + ++lastClick, r.p("rewarded").equals("true"));
		u.clicks.put(c.id, c);
		if (providers().isEmpty()) return fill(u, c);
		Map<String, Object> urls = new LinkedHashMap<>();
		for (String name : providers()) urls.put(name, "https://vast.videoads.example/vast/" + name + "?click_id=" + c.id);
		return json(obj("status", "backfill", "click_id", c.id, "providers", urls));
	}

	/** A fill closes its click; a rewarded one adds videoads.rewardAmount to available. */
	private BackendServer.Reply fill(User u, Click c) {
		c.open = false;
		if (c.rewarded) u.available += server.intSetting("videoads.rewardAmount");
		return json(obj("status", "fill", "click_id", c.id));
	}

	private List<String> providers() {
		List<String> l = new ArrayList<>();
		String s = server.setting("videoads.providers");
		if (s != null) for (String p : s.split(",")) if (!p.trim().isEmpty()) l.add(p.trim());
		return l;
	}
}
