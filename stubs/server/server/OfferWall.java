// Stand-in for the offer-wall service (www.rewardwall.example: /api, /api/clicks, /api/report, /api/missing,
// /click, /preview): part of the server stand-in BackendServer. Offers come from stubs/server/offerwall.json;
// clicks and reports live in memory; each offer's picture is drawn here.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import static server.BackendServer.json;
import static server.BackendServer.obj;

public final class OfferWall {
	public static final class Click {
		public final String userId, secToken;
		public final long offerId, time;
		/** "clicked", or "reported" after a missing report. */
		public String status = "clicked";

		Click(String userId, long offerId, long time) {
			this.userId = userId;
			this.offerId = offerId;
			this.time = time;
			secToken = AppBackend.hex(8);
		}
	}

	public static final class Report {
		/** "report" (/api/report) or "missing" (/api/missing). */
		public final String kind, appId, userId, type;
		public final Map<String, String> fields;
		/** Names of the attached file parts (image_1, ...). */
		public final List<String> files;

		Report(String kind, BackendServer.Req r) {
			this.kind = kind;
			appId = r.p("appid");
			userId = r.p("USER_ID");
			type = r.query.get("type");
			fields = new HashMap<>(r.form);
			files = new ArrayList<>(r.files);
		}
	}

	private final Map<String, Object> data;
	final List<Click> clicks = new ArrayList<>();
	final List<Report> reports = new ArrayList<>();

	@SuppressWarnings("unchecked")
	OfferWall(String json) {
		data = (Map<String, Object>) BackendServer.parseJson(json);
	}

	Click addClick(String userId, long offerId, long time) {
		Click c = new Click(userId, offerId, time);
		clicks.add(c);
		return c;
	}

	BackendServer.Reply handle(BackendServer.Req r) {
		switch (r.path) {
			case "/api":
			case "/api/clicks":
				if (!data.get("app_id").equals(r.p("appid")) || !data.get("secret_key").equals(r.p("secretkey")))
					return json(obj("error_desc", "Invalid appid or secretkey"));
				return r.path.equals("/api") ? offers(r) : history(r.p("USER_ID"));
			case "/api/report":
				if (!r.form.containsKey("request")) return json(obj("status", "error"));
				reports.add(new Report("report", r));
				return json(obj("status", "success"));
			case "/api/missing":
				for (Click c : clicks)
					if (c.userId.equals(r.p("USER_ID")) && c.secToken.equals(r.p("click_id")) && c.status.equals("clicked")) {
						c.status = "reported";
						reports.add(new Report("missing", r));
						return json(obj("status", "success"));
					}
				return json(obj("status", "error", "message", "Unknown click"));
			case "/click": {
				Map<String, Object> o = offer(r.p("offer_id"));
				if (o == null) return null;
				addClick(r.p("USER_ID"), ((Number) o.get("offer_id")).longValue(), System.currentTimeMillis());
				return new BackendServer.Reply(302, "text/plain; charset=utf-8", "", (String) o.get("target"));
			}
			case "/preview": {
				Map<String, Object> o = offer(r.p("offer_id"));
				return o == null ? null : new BackendServer.Reply(200, "image/png", preview((String) o.get("preview_color")), null);
			}
		}
		return null;
	}

	/** The offer's placeholder picture: a 64×64 PNG filled with its colour. */
	private static byte[] preview(String color) {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.decode(color));
		g.fillRect(0, 0, 64, 64);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return out.toByteArray();
	}

	/** The file's offers whose cpi equals payout_type=cpi, with preview_url and offer_url at /preview and /click on the asked host. */
	@SuppressWarnings("unchecked")
	private BackendServer.Reply offers(BackendServer.Req r) {
		boolean cpi = r.p("payout_type").equals("cpi");
		List<Object> l = new ArrayList<>();
		for (Object e : (List<Object>) data.get("offers")) {
			Map<String, Object> o = (Map<String, Object>) e;
			if (Boolean.TRUE.equals(o.get("cpi")) != cpi) continue;
			l.add(obj("offer_id", o.get("offer_id"), "offer_name", o.get("offer_name"), "offer_desc", o.get("offer_desc"),
					"preview_url", "http://" + r.host + "/preview?offer_id=" + o.get("offer_id"),
					"offer_url", "http://" + r.host + "/click?offer_id=" + o.get("offer_id"),
					"payout", o.get("payout"), "amount", o.get("amount")));
		}
		return json(obj("response", obj("currency_name", data.get("currency_name"), "offers_count", l.size(), "offers", l)));
	}

	/** The user's clicks, newest first, timestamps in US Eastern time. */
	private BackendServer.Reply history(String userId) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		f.setTimeZone(TimeZone.getTimeZone("America/New_York"));
		List<Click> mine = new ArrayList<>();
		for (Click c : clicks) if (c.userId.equals(userId)) mine.add(c);
		mine.sort((x, y) -> Long.compare(y.time, x.time));
		List<Object> l = new ArrayList<>();
		for (Click c : mine) {
			Map<String, Object> o = offer(String.valueOf(c.offerId));
			l.add(obj("offer_name", o == null ? "" : o.get("offer_name"), "click_status", c.status,
					"default_payout", o == null ? 0 : o.get("payout"), "timestamp", f.format(new Date(c.time)),
					"offer_id", c.offerId, "sec_token", c.secToken, "amount", o == null ? 0 : o.get("amount")));
		}
		return json(obj("response", obj("currency_name", data.get("currency_name"), "results", l)));
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> offer(String id) {
		for (Object e : (List<Object>) data.get("offers"))
			if (String.valueOf(((Map<String, Object>) e).get("offer_id")).equals(id)) return (Map<String, Object>) e;
		return null;
	}
}
