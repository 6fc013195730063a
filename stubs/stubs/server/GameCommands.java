/*
 * State builds a Game from every "game." key, splitting with limit -1 so empty trailing fields are
 * kept, and takes the class names from numbered keys. The purchase handlers follow one order: find
 * the game, parse a positive count, compute the amount, check the user, fee and balance in payer,
 * issue cards, and only then debit. Because of that order, a failed check leaves both stock and
 * balance unchanged. A card number is the game id followed by a seven-digit count of all cards
 * sold, so the third card of game 12 is 120000003. Its password is eight random digits. BUYCARD
 * and CARDPWDINPUT charge price times count and POINTCARDINPUT charges promotion times count.
 * POINTCARDINPUT also requires at_num in its "#%@#"-separated ARREARSINFO pairs to match that
 * count, and BUYCARD never checks a sent fee.
 */
package stubs.server;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the S1 business server, game card area: game lists (GETGAMELIST, all or by class),
 * a game's top-up form, card info or point-card form (GETGAME), buying direct top-ups or card
 * passwords (BUYCARD, CARDPWDINPUT) and point-card top-ups (POINTCARDINPUT), each paid from the
 * user's balance at the game's own price. Games and forms are seeded from stubs/data/games.properties;
 * card stock, cards sold and top-ups are kept in State.
 */
public class GameCommands implements Commands {
	/** One game of the data file. */
	public static class Game {
		public String id, gameClass, name, pinyin, company, validUntil;
		public BigDecimal price, promotion;
		public boolean cardPassword;
		public int stock;
	}

	/** Games, cards sold and top-ups done. */
	public static class State {
		final Properties data = Store.data("games.properties");
		final List<String> classes = new ArrayList<String>();
		public final Map<String, Game> games = new LinkedHashMap<String, Game>();
		/** Cards sold: number|password|valid until. */
		public final List<String> cards = new ArrayList<String>();
		/** Top-ups done: game id, account, count. */
		public final List<String> topUps = new ArrayList<String>();
		private final SecureRandom random = new SecureRandom();
		private int orders;

		public State() {
			for (int n = 1; data.getProperty("class." + n) != null; n++) {
				classes.add(data.getProperty("class." + n));
			}
			for (String key : data.stringPropertyNames()) {
				if (key.startsWith("game.")) {
					String[] f = data.getProperty(key).split("\\|", -1);
					Game g = new Game();
					g.id = key.substring(5);
					g.gameClass = f[0];
					g.name = f[1];
					g.pinyin = f[2];
					g.price = new BigDecimal(f[3]);
					g.promotion = new BigDecimal(f[4]);
					g.cardPassword = f[5].equals("1");
					g.company = f[6];
					g.stock = Integer.parseInt(f[7]);
					g.validUntil = f[8];
					games.put(g.id, g);
				}
			}
		}

		Game game(String id) throws Fail {
			Game g = id == null ? null : games.get(id);
			if (g == null) {
				throw new Fail("游戏不存在");
			}
			return g;
		}

		String orderNo() {
			return "G" + (10000 + ++orders);
		}

		/** Takes count cards of the game from stock. */
		List<String[]> issue(Game g, int count) throws Fail {
			if (!g.cardPassword) {
				throw new Fail("该游戏不出售卡密");
			}
			if (count > g.stock) {
				throw new Fail("库存不足");
			}
			List<String[]> out = new ArrayList<String[]>();
			for (int i = 0; i < count; i++) {
				g.stock--;
				String[] c = { g.id + String.format("%07d", cards.size() + 1),
						String.format("%08d", random.nextInt(100000000)), g.validUntil };
				cards.add(c[0] + "|" + c[1] + "|" + c[2]);
				out.add(c);
			}
			return out;
		}
	}

	private static int count(String n) throws Fail {
		try {
			int c = Integer.parseInt(n == null ? "" : n.trim());
			if (c > 0) {
				return c;
			}
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new Fail("购买数量错误");
	}

	/** The paying user, once the fee sent (when one is) equals the amount and the balance covers it. */
	private static Store.User payer(Request r, String userId, BigDecimal amount, String fee) throws Fail {
		Store.User u = r.server().store().user(userId);
		if (u == null) {
			throw new Fail("用户不存在");
		}
		if (fee != null && new BigDecimal(fee.length() == 0 ? "0" : fee).compareTo(amount) != 0) {
			throw new Fail("订单金额不符");
		}
		if (u.balance.compareTo(amount) < 0) {
			throw new Fail("余额不足");
		}
		return u;
	}

	private static String row(String id, String cls, String name, Object price, Object promotion, String kind) {
		return "<row>" + Xml.els("gameid", id, "分类", cls, "gamename", name, "payfee", price, "purchprice", promotion,
				"状态", "1", "gametype", kind, "介绍", "", "说明", "", "图片", "") + "</row>";
	}

	public void register(BusinessServer s) {
		s.on("GETGAMELIST", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				StringBuilder sb = new StringBuilder();
				String cls = r.body("GameClass");
				if (cls != null) {
					for (Game g : st.games.values()) {
						if (g.gameClass.equals(cls)) {
							sb.append(row(g.id, g.gameClass, g.name, g.price, g.promotion, g.cardPassword ? "卡密" : "直储"));
						}
					}
					return sb.toString();
				}
				String name = r.body("GameName"), py = r.body("GamePY");
				for (String c : st.classes) {
					sb.append(row(c, c, c, 0, 0, "0"));
				}
				for (Game g : st.games.values()) {
					if ((name == null || g.name.startsWith(name)) && (py == null || g.pinyin.startsWith(py))) {
						sb.append(row(g.id, g.gameClass, g.name, g.price, g.promotion, g.cardPassword ? "1" : "2"));
					}
				}
				return sb.toString();
			}
		});
		s.on("GETGAME", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Game g = st.game(r.body("gameid"));
				if ("QPID".equals(r.head("command_id"))) {
					return Xml.els("游戏名称", g.name, "价格", g.price + "元", "库存", g.stock + "张");
				}
				if (r.body("trade_staff") != null) {
					return pointForm(st.data, g);
				}
				return topUpForm(st.data, g);
			}
		});
		s.on("BUYCARD", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Game g = st.game(r.body("SupProductId"));
				int n = count(r.body("BuyNum"));
				String account = r.body("AccountVal");
				if (!g.cardPassword && (account == null || account.length() == 0)) {
					throw new Fail("请输入充值账号");
				}
				BigDecimal amount = g.price.multiply(BigDecimal.valueOf(n));
				Store.User u = payer(r, r.body("UserID"), amount, null);
				List<String[]> cards = g.cardPassword ? st.issue(g, n) : new ArrayList<String[]>();
				u.balance = u.balance.subtract(amount);
				if (!g.cardPassword) {
					st.topUps.add(g.id + "|" + account + "|" + n);
				}
				StringBuilder detail = new StringBuilder();
				for (String[] c : cards) {
					detail.append("<row>").append(Xml.els("卡号", c[0], "密码", c[1], "有效期", c[2])).append("</row>");
				}
				String no = st.orderNo();
				return Xml.els("orderno", no, "orderstatus", "ORDER_SUCCESS", "suporderno", "S" + no, "paytime", "")
						+ Xml.wrap("OrderDetail", detail.toString());
			}
		});
		s.on("CARDPWDINPUT", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Game g = st.game(r.body("gameid"));
				int n = count(r.body("gamecount"));
				BigDecimal amount = g.price.multiply(BigDecimal.valueOf(n));
				Store.User u = payer(r, r.body("USERID"), amount, r.body("PAYFEE"));
				List<String[]> cards = st.issue(g, n);
				u.balance = u.balance.subtract(amount);
				String no = st.orderNo();
				StringBuilder sb = new StringBuilder(Xml.els("游戏点卡编号", g.id, "订单号", no, "点卡商城订单号", "S" + no, "订购点卡数量", n));
				for (String[] c : cards) {
					sb.append("<row>").append(Xml.els("点卡号", c[0], "点卡密码", c[1], "点卡有效期", c[2])).append("</row>");
				}
				return sb.toString();
			}
		});
		s.on("POINTCARDINPUT", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Game g = st.game(r.body("gameid"));
				int n = count(r.body("gamecount"));
				Map<String, String> form = new LinkedHashMap<String, String>();
				for (String pair : r.body("ARREARSINFO").split("#%@#")) {
					int eq = pair.indexOf('=');
					if (eq > 0) {
						form.put(pair.substring(0, eq), pair.substring(eq + 1));
					}
				}
				String account = form.get("at_ele1");
				if (account == null || account.length() == 0) {
					throw new Fail("请输入游戏账号");
				}
				if (!String.valueOf(n).equals(form.get("at_num"))) {
					throw new Fail("充值数量不符");
				}
				BigDecimal amount = g.promotion.multiply(BigDecimal.valueOf(n));
				Store.User u = payer(r, r.body("USERID"), amount, r.body("PAYFEE"));
				u.balance = u.balance.subtract(amount);
				st.topUps.add(g.id + "|" + account + "|" + n + "|" + form.get("at_ele2"));
				String no = st.orderNo();
				return Xml.els("游戏点卡产品编号", g.id, "东泽订单号", no, "游戏商家订单号", "S" + no, "充值结果说明", "充值成功",
						"充值结果描述", account + " " + n);
			}
		});
	}

	/** P-CATALOG: the charge types, account types, areas with their servers and the note. */
	static String topUpForm(Properties data, Game g) {
		String p = "form." + g.id + ".";
		StringBuilder charge = new StringBuilder(), account = new StringBuilder(), area = new StringBuilder(),
				servers = new StringBuilder();
		for (String c : data.getProperty(p + "charge", "").split(";")) {
			String[] f = c.split(":");
			if (f.length == 3) {
				charge.append("<row>").append(Xml.els("name", f[0], "id", f[1], "buynumber_list", f[2])).append("</row>");
			}
		}
		for (String c : data.getProperty(p + "account", "").split(";")) {
			String[] f = c.split(":");
			if (f.length == 2) {
				account.append("<row>").append(Xml.els("name", f[0], "id", f[1])).append("</row>");
			}
		}
		for (String c : data.getProperty(p + "area", "").split(";")) {
			String[] f = c.split(":");
			if (f.length == 3) {
				String sub = "srv_" + f[1];
				area.append("<row>").append(Xml.els("name", f[0], "id", f[1], "gamesrv_sgamesrv", sub)).append("</row>");
				StringBuilder rows = new StringBuilder();
				for (String srv : f[2].split(",")) {
					String[] v = srv.split("/");
					rows.append("<row>").append(Xml.els("name", v[0], "id", v[1])).append("</row>");
				}
				servers.append(Xml.wrap(sub, rows.toString()));
			}
		}
		return Xml.els("gamecompany", g.company, "gametype", g.name, "payfee", g.price)
				+ Xml.wrap("chargetype_schargetype", charge.toString())
				+ Xml.wrap("accounttype_saccounttype", account.toString())
				+ Xml.wrap("gamearea_sgamearea", area.toString()) + servers
				+ Xml.wrap("savenote_noteinfo", Xml.el("noteinfo", data.getProperty(p + "note", "")));
	}

	/** P-GAMEINFO: the game's info, its form fields and the choices of its select fields. */
	static String pointForm(Properties data, Game g) {
		StringBuilder fields = new StringBuilder(), selects = new StringBuilder();
		for (int n = 1; data.getProperty("point." + g.id + ".field." + n) != null; n++) {
			String[] f = data.getProperty("point." + g.id + ".field." + n).split("\\|", -1);
			fields.append("<row>").append(Xml.els("title", f[0], "type", f[1], "name", f[2])).append("</row>");
		}
		for (int n = 1; data.getProperty("point." + g.id + ".select." + n) != null; n++) {
			String[] f = data.getProperty("point." + g.id + ".select." + n).split("\\|", -1);
			selects.append("<row>").append(Xml.els("id", f[0], "name", f[1], "parentid", f[2], "texttype", f[3])).append("</row>");
		}
		return Xml.wrap("Info", Xml.els("编号", g.id, "分类", g.gameClass, "名称", g.name, "价格", g.price, "促销价", g.promotion,
				"状态", "1", "卡类型", g.cardPassword ? "卡密" : "直储", "介绍", "", "说明", "", "图片", ""))
				+ Xml.wrap("GameInfo", fields.toString()) + Xml.wrap("GameSelect", selects.toString());
	}
}
