// Stand-in for the app's backend servers (backend.example and api.example, paths /roleta/...) and for the
// IP-country service (ip-api.com, path /json): part of the server stand-in BackendServer. Accounts, coins,
// spins, referral codes and redemptions live in memory; replies are computed from them.
package server;

import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.BackendServer.json;
import static server.BackendServer.obj;
import static server.BackendServer.text;

public final class AppBackend {
	public static final class Account {
		public final long id;
		public String username, password, fullname, email, ipAddr, referralCode, accessToken, fcmToken, country;
		/** The referral code this account claimed at catchref.php, null before. */
		public String claimedCode;
		public int state, coins, spins;
		/** Points won in boxes (xp), bonus coins from referral claims (dima), accounts that claimed this code. */
		public int xp, dima, invites;
		public int offerPoints, commission, redeemed, videosWatched, videosToday;
		public LocalDate created, lastDaily, videoDay;
		public long lastVideo;

		Account(long id) {
			this.id = id;
		}
	}

	public static final class Redemption {
		public final String username, nickname, gift, date, contact, idff, nickff;
		public final int points;

		Redemption(Account a, BackendServer.Req r, int points) {
			username = a.username;
			nickname = a.fullname;
			gift = r.p("gift");
			date = r.p("Current_Date");
			contact = r.p("contato");
			idff = r.p("idff");
			nickff = r.p("nickff");
			this.points = points;
		}
	}

	private static final SecureRandom RANDOM = new SecureRandom();
	private final BackendServer server;
	final Map<String, Account> accounts = new LinkedHashMap<>();
	final List<Redemption> redemptions = new ArrayList<>();
	private long lastId;

	AppBackend(BackendServer server) {
		this.server = server;
	}

	Account create(String username, String password, String fullname, String email, String ip) {
		Account a = new Account(++lastId);
		a.username = username;
		a.password = password;
		a.fullname = fullname;
		a.email = email;
		a.ipAddr = ip;
		a.spins = server.intSetting("initialSpins");
		a.country = server.setting("defaultCountry");
		a.created = LocalDate.now();
		a.accessToken = hex(16);
		do a.referralCode = code(); while (byCode(a.referralCode) != null);
		accounts.put(username, a);
		return a;
	}

	BackendServer.Reply handle(BackendServer.Req r) {
		switch (r.path) {
			case "/json":
				return json(obj("status", "success", "countryCode", server.setting("defaultCountry"), "query", r.remote));
			case "/roleta/v.php": {
				String latest = server.setting("latestVersion");
				if (latest == null) return text(""); // no version set: nothing to tell the app
				String message = server.setting(latest.trim().equals("10000") ? "maintenanceMessage" : "updateMessage");
				return text(String.join("#", latest, server.setting("storeUrl"), message,
						server.setting("pack94Label"), server.setting("pack314Label"), server.setting("dailyLimit")));
			}
			case "/roleta/conta/criar.php": {
				String u = r.p("username"), email = r.p("email");
				if (u.isEmpty() || r.p("password").isEmpty()) return json(obj("error", true, "error_code", 301));
				if (accounts.containsKey(u)) return json(obj("error", true, "error_code", 300));
				for (Account o : accounts.values())
					if (!email.isEmpty() && email.equals(o.email)) return json(obj("error", true, "error_code", 302));
				return accountReply(create(u, r.p("password"), r.p("fullname"), email, r.remote));
			}
			case "/roleta/conta/logar.php": {
				Account a = accounts.get(r.p("username"));
				if (a == null || !a.password.equals(r.p("password"))) return json(obj("error", true));
				a.accessToken = hex(16);
				a.ipAddr = r.remote;
				return accountReply(a);
			}
			case "/roleta/evento.php":
				return ranking(accounts.get(r.p("usuario")));
			case "/roleta/vencedores.php": {
				List<Object> l = new ArrayList<>();
				for (Redemption d : redemptions)
					l.add(0, obj("apelido", d.nickname, "gift_name", d.gift, "date", d.date, "points_used", String.valueOf(d.points)));
				return json(l);
			}
			case "/roleta/detalhes.php":
				for (Account a : accounts.values())
					if (a.fullname.equals(r.p("apelido")))
						return text(a.offerPoints + "#" + a.videosWatched + "#" + a.commission + "#"
								+ a.created.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "#" + a.coins + "#" + a.invites + "#" + a.redeemed);
				return text("");
			case "/roleta/fcm.php": {
				Account a = accounts.get(r.p("usuario"));
				if (a == null) return text("0");
				a.fcmToken = r.p("fcm");
				if (!r.p("pais").isEmpty()) a.country = r.p("pais");
				return text("1");
			}
		}
		return handleAccount(r, accounts.get(r.p("username")));
	}

	/** Paths that act on the caller's account, named by the form field username. */
	private BackendServer.Reply handleAccount(BackendServer.Req r, Account a) {
		switch (r.path) {
			case "/roleta/dia.php":
				if (a == null || LocalDate.now().equals(a.lastDaily)) return text("0");
				a.lastDaily = LocalDate.now();
				a.spins += server.intSetting("dailySpins");
				return text("1");
			case "/roleta/att.php":
				return text(a == null ? "" : a.state + "#" + a.coins + "#" + a.spins);
			case "/roleta/pts.php":
				if (a == null) return text("200");
				return a.spins < 1 ? text("100") : text(prize(a, 1, 1, 99));
			case "/roleta/pontuar.php":
				if (a == null) return text("");
				return a.spins < 10 ? text("0") : text(prize(a, 10, 100, 499));
			case "/roleta/pontuar3.php":
				if (a == null) return text("");
				return a.spins < 50 ? text("0") : text(prize(a, 50, 500, 999));
			case "/roleta/catchref.php": {
				if (a == null) return text("3");
				if (a.claimedCode != null) return text("0");
				Account owner = byCode(r.p("referencia").trim());
				if (owner == null) return text("2");
				if (owner == a) return text("self");
				int bonus = server.intSetting("referralBonus");
				a.claimedCode = owner.referralCode;
				a.coins += bonus;
				a.dima += bonus;
				owner.invites++;
				return text("1");
			}
			case "/roleta/checarref.php":
				return text(a != null && a.claimedCode != null ? "1" : "0");
			case "/roleta/pegarreferencia.php":
				return text(a == null ? "" : a.referralCode);
			case "/roleta/comprar.php": {
				int chips = number(r.p("quantia"));
				String trade = server.setting("trade." + chips);
				if (a == null || trade == null) return text("2");
				if (a.spins < chips) return text("3");
				a.spins -= chips;
				a.coins += Integer.parseInt(trade.trim());
				return text("1");
			}
			case "/roleta/resgate.php": {
				int points = number(r.p("points"));
				if (a == null || points <= 0) return text("2");
				if (a.coins < points) return text("3");
				a.coins -= points;
				a.redeemed += points;
				redemptions.add(new Redemption(a, r, points));
				return text("1");
			}
			case "/roleta/conta/apelido.php": {
				String nick = r.p("apelido");
				if (a == null || nick.length() < 3 || nick.length() > 15 || nick.contains("usuario_")) return text("2");
				for (Account o : accounts.values()) if (o != a && nick.equals(o.fullname)) return text("3");
				a.fullname = nick;
				return text("1");
			}
			case "/roleta/conta/email.php": {
				String email = r.p("email");
				if (a == null || !email.contains("@") || !email.contains(".")) return text("2");
				for (Account o : accounts.values()) if (o != a && email.equals(o.email)) return text("3");
				a.email = email;
				return text("1");
			}
			case "/roleta/conta/buscar.php":
			case "/roleta/conta/recuperar.php": {
				Account old = byCode(r.p("referencia").trim());
				if (a == null || old == null) return text("0");
				if (old == a) return text("1");
				if (r.path.endsWith("buscar.php")) return text(old.fullname + "#" + old.email + "#" + old.spins + "#" + old.coins);
				accounts.remove(old.username);
				a.fullname = old.fullname;
				a.email = old.email;
				a.referralCode = old.referralCode;
				a.coins = old.coins;
				a.spins = old.spins;
				return text(a.fullname + "#" + a.email + "#" + a.referralCode);
			}
			case "/roleta/video.php":
				return a == null ? text("") : video(a);
		}
		return null;
	}

	private BackendServer.Reply accountReply(Account a) {
		return json(obj("error", false,
				"account", List.of(obj("fullname", a.fullname, "username", a.username, "email", a.email, "ip_addr", a.ipAddr, "state", a.state)),
				"accountId", a.id, "accessToken", a.accessToken));
	}

	/** Takes the box's cost in spins and adds a random prize in [min, max] to coins and xp. */
	private static int prize(Account a, int cost, int min, int max) {
		int p = min + RANDOM.nextInt(max - min + 1);
		a.spins -= cost;
		a.coins += p;
		a.xp += p;
		return p;
	}

	/** Best first by dima + xp, then {"meuspontos"} of the asking account. */
	private BackendServer.Reply ranking(Account me) {
		List<Account> sorted = new ArrayList<>(accounts.values());
		sorted.sort((x, y) -> Integer.compare(y.dima + y.xp, x.dima + x.xp));
		List<Object> l = new ArrayList<>();
		for (Account a : sorted.subList(0, Math.min(50, sorted.size())))
			l.add(obj("fullname", a.fullname, "pais", a.country, "dima", String.valueOf(a.dima), "xp", String.valueOf(a.xp)));
		l.add(obj("meuspontos", String.valueOf(me == null ? 0 : me.dima + me.xp)));
		return json(l);
	}

	/** At most dailyLimit videos a day and videoWaitMinutes between two: a token, else the minutes to wait. */
	private BackendServer.Reply video(Account a) {
		LocalDate today = LocalDate.now();
		if (!today.equals(a.videoDay)) {
			a.videoDay = today;
			a.videosToday = 0;
		}
		if (a.videosToday >= server.intSetting("dailyLimit"))
			return text(Math.min(999, Duration.between(LocalDateTime.now(), today.plusDays(1).atStartOfDay()).toMinutes() + 1));
		long wait = a.lastVideo + server.intSetting("videoWaitMinutes") * 60000L - System.currentTimeMillis();
		if (wait > 0) return text((wait + 59999) / 60000);
		a.videosToday++;
		a.videosWatched++;
		a.lastVideo = System.currentTimeMillis();
		return text(hex(8));
	}

	private Account byCode(String code) {
		for (Account a : accounts.values()) if (a.referralCode.equalsIgnoreCase(code)) return a;
		return null;
	}

	private static int number(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String code() {
		String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < 6; i++) b.append(chars.charAt(RANDOM.nextInt(chars.length())));
		return b.toString();
	}

	static String hex(int bytes) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < bytes; i++) b.append(String.format("%02x", RANDOM.nextInt(256)));
		return b.toString();
	}
}
