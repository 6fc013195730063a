package stubs.lottery;

import com.dallalio.util.DesEncryptor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import stubs.server.Store;
import stubs.server.Store.User;

/**
 * Stand-in for the lottery HTTP server (S2): POSTs of DES-hex JSON to /Lottery/*.ashx and
 * /User/Verify.ashx, replies base64(gzip(UTF-16LE JSON)). In memory: accounts and their balances,
 * the games with their draw periods (issues and draw numbers computed from the clock), orders,
 * syndicates and adverts, seeded from stubs/data/lottery.properties. Accounts (pay password, balance)
 * are the S1 business server's users (stubs.server.Store), so both servers see one balance.
 */
public class LotteryServer {
	static final String KEY = "CHANGEME";

	static class Game {
		int id;
		int minutes;
		String rule;
	}

	static class Syndicate {
		JSONObject info;
		JSONArray tickets;
	}

	final Store store;
	final Map<Integer, Game> games = new LinkedHashMap<Integer, Game>();
	final List<JSONObject> ads = new ArrayList<JSONObject>();
	final List<JSONObject> orders = new ArrayList<JSONObject>();
	final Map<String, Syndicate> syndicates = new LinkedHashMap<String, Syndicate>();
	final HttpServer http;

	public LotteryServer(int port, Store store) throws Exception {
		this.store = store;
		Properties p = new Properties();
		File f = new File(new File(System.getProperty("stubs.data", "stubs/data")), "lottery.properties");
		try (Reader r = new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8)) {
			p.load(r);
		}
		for (String key : new TreeSet<String>(p.stringPropertyNames())) {
			String[] v = p.getProperty(key).split(",", 3);
			String name = key.substring(key.indexOf('.') + 1);
			if (key.startsWith("game.")) {
				Game g = new Game();
				g.id = Integer.parseInt(name);
				g.minutes = Integer.parseInt(v[0]);
				g.rule = v[1];
				games.put(g.id, g);
			} else if (key.startsWith("ad.")) {
				ads.add(new JSONObject().put("ADId", name).put("lotteryId", v[0]).put("title", v[1]).put("url", v[2]));
			}
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public User account(String userId) {
		return store.user(userId);
	}

	public synchronized List<JSONObject> orders() {
		return new ArrayList<JSONObject>(orders);
	}

	// ---- transport ----

	void serve(HttpExchange ex) throws java.io.IOException {
		String reply;
		try {
			String path = ex.getRequestURI().getPath();
			JSONObject req = new JSONObject(decrypt(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim()));
			JSONObject body = req.optJSONObject("body");
			if (body == null) body = new JSONObject();
			JSONObject out = new JSONObject();
			String err;
			synchronized (this) {
				err = handle(path.substring(path.lastIndexOf('/') + 1), body, out);
			}
			if (err == null) {
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			JSONObject head = new JSONObject().put("command_id", "").put("trade_id", head(req, "trade_id"))
					.put("other_trade_id", "").put("errcode", err.isEmpty() ? "0" : "1")
					.put("errtext", err.isEmpty() ? "成功" : err);
			out.put("timestamp", time(new Date())).put("ts", body.optString("ts")).put("sign", body.optString("sign"));
			reply = encode(new JSONObject().put("head", head).put("body", out).toString());
		} catch (Exception e) {
			ex.sendResponseHeaders(400, -1);
			ex.close();
			return;
		}
		byte[] bytes = reply.getBytes(StandardCharsets.US_ASCII);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(bytes);
		}
	}

	static String head(JSONObject req, String key) {
		JSONObject head = req.optJSONObject("head");
		return head == null ? "" : head.optString(key);
	}

	static byte[] readAll(InputStream in) throws java.io.IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
		return out.toByteArray();
	}

	static String decrypt(String hex) throws Exception {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		byte[] k = KEY.getBytes(StandardCharsets.UTF_8);
		c.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)), new IvParameterSpec(k));
		return new String(c.doFinal(data), StandardCharsets.UTF_8);
	}

	static String encode(String json) throws java.io.IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (GZIPOutputStream gz = new GZIPOutputStream(bytes)) {
			gz.write(json.getBytes(StandardCharsets.UTF_16LE));
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	// ---- draws: issue n of a game runs from n*minutes to (n+1)*minutes, local time ----

	static String time(Date d) {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(d);
	}

	long period(Game g, Date d) {
		long local = d.getTime() + Calendar.getInstance().getTimeZone().getOffset(d.getTime());
		return local / 60000L / g.minutes;
	}

	Date start(Game g, long n) {
		long local = n * g.minutes * 60000L;
		return new Date(local - Calendar.getInstance().getTimeZone().getOffset(local));
	}

	String issue(Game g, long n) {
		long perDay = Math.max(1, 1440 / g.minutes);
		return new SimpleDateFormat("yyyyMMdd").format(start(g, n)) + String.format("%03d", n % perDay + 1);
	}

	long periodOf(Game g, String issue) {
		for (long n = period(g, new Date()) + 100; n > 0; n--) {
			if (issue(g, n).equals(issue)) return n;
			if (issue(g, n).compareTo(issue) < 0) break;
		}
		return -1;
	}

	String drawNumbers(Game g, long n) {
		// Seeding with the game id and period gives an issue the same numbers on every call and
		// every run, unlike a real draw, which is random and known only once it is held.
		Random r = new Random(g.id * 1000003L + n);
		StringBuilder sb = new StringBuilder();
		Map<Integer, TreeSet<Integer>> used = new LinkedHashMap<Integer, TreeSet<Integer>>();
		for (String group : g.rule.split("\\+")) {
			List<Integer> picks = new ArrayList<Integer>();
			if (group.startsWith("d")) {
				for (int i = Integer.parseInt(group.substring(1)); i > 0; i--) picks.add(r.nextInt(10));
			} else {
				int k = Integer.parseInt(group.split("x")[0]), max = Integer.parseInt(group.split("x")[1]);
				TreeSet<Integer> all = used.computeIfAbsent(max, x -> new TreeSet<Integer>());
				TreeSet<Integer> mine = new TreeSet<Integer>();
				while (mine.size() < k) {
					int v = r.nextInt(max) + 1;
					if (all.add(v)) mine.add(v);
				}
				picks.addAll(mine);
			}
			for (int v : picks) {
				if (sb.length() > 0) sb.append(',');
				sb.append(group.startsWith("d") ? String.valueOf(v) : String.format("%02d", v));
			}
		}
		return sb.toString();
	}

	// ---- commands: return "" for success, an error text, or null for an unknown path ----

	String handle(String path, JSONObject body, JSONObject out) throws JSONException {
		String lottery = body.optString("lotteryId");
		Date now = new Date();
		switch (path) {
		case "Dates.ashx": {
			JSONArray dates = new JSONArray();
			for (Game g : games.values()) {
				if (!lottery.isEmpty() && !lottery.equals(g.id + "")) continue;
				long n = period(g, now);
				dates.put(new JSONObject().put("lotteryId", g.id + "").put("issue", issue(g, n))
						.put("startTime", time(start(g, n))).put("endTime", time(start(g, n + 1)))
						.put("openDate", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(start(g, n + 1)))
						.put("awardCode", drawNumbers(g, n - 1)).put("status", "0").put("responseCode", "0"));
			}
			out.put("dates", dates);
			return "";
		}
		case "Ads.ashx": {
			JSONArray list = new JSONArray();
			for (JSONObject ad : ads) {
				if (lottery.isEmpty() || ad.getString("lotteryId").equals("0") || ad.getString("lotteryId").equals(lottery)) list.put(ad);
			}
			out.put("ads", list);
			return "";
		}
		case "Issues.ashx": {
			JSONArray list = new JSONArray();
			for (Game g : games.values()) {
				if (!lottery.isEmpty() && !lottery.equals(g.id + "")) continue;
				long n = period(g, now);
				for (int i = 1; i <= (lottery.isEmpty() ? 1 : 10); i++) {
					list.put(new JSONObject().put("lotteryId", g.id + "").put("issue", issue(g, n - i)).put("awardCode", drawNumbers(g, n - i)));
				}
			}
			out.put("Issues", list);
			return "";
		}
		case "Verify.ashx": {
			User a = account(body.optString("userId"));
			boolean ok = a != null && DesEncryptor.encryptParam(body.optString("userPwd")).equals(a.payPassword);
			out.put("userId", body.optString("userId")).put("IsAuthentic", ok);
			return ok ? "" : "付款密码错误";
		}
		case "BuyTicket.ashx":
			return buy(body, out, now);
		case "Orders.ashx": {
			JSONArray list = new JSONArray();
			String from = body.optString("startTime"), to = body.optString("endTime");
			for (JSONObject o : orders) {
				String t = o.getString("tranTime");
				if (o.getString("userId").equals(body.optString("userId")) && t.compareTo(from) >= 0 && t.compareTo(to) <= 0) {
					list.put(withDraw(new JSONObject(o.toString()), now));
				}
			}
			out.put("tickets", list).put("orderStatus", 0);
			return "";
		}
		case "Syndicates.ashx": {
			JSONArray list = new JSONArray();
			String issue = body.optString("issue");
			for (Syndicate s : syndicates.values()) {
				JSONObject info = s.info;
				if (!lottery.isEmpty() && !lottery.equals(info.getInt("lotteryId") + "")) continue;
				if (!issue.isEmpty() && !issue.equals(info.getString("issue"))) continue;
				JSONObject item = new JSONObject(info.toString()).put("tickets", s.tickets).put("systemTime", time(now));
				item.put("isSyndicateOwner", info.getString("userId").equals(body.optString("userId")));
				list.put(item);
			}
			out.put("syndicates", list);
			return "";
		}
		default:
			return null;
		}
	}

	/** Marks an order's details drawn once their issue's sale has closed, with the draw numbers. */
	JSONObject withDraw(JSONObject o, Date now) throws JSONException {
		Game g = games.get(Integer.parseInt(o.getString("lotteryId")));
		long n = periodOf(g, o.getString("issue"));
		boolean drawn = n >= 0 && n < period(g, now);
		o.put("orderFlag", drawn ? "已开奖" : "未开奖").put("awardCode", drawn ? drawNumbers(g, n) : "");
		return o;
	}

	String buy(JSONObject body, JSONObject out, Date now) throws JSONException {
		User a = account(body.optString("userId"));
		if (a == null) return "用户不存在";
		Game g = games.get(Integer.parseInt(body.optString("lotteryId", "0")));
		if (g == null) return "彩种不存在";
		long n = period(g, now);
		if (!issue(g, n).equals(body.optString("issue"))) return "该期已截止销售";
		JSONArray tickets = body.optJSONArray("tickets");
		if (tickets == null || tickets.length() == 0) return "投注内容为空";
		int perIssue = 0;
		for (int i = 0; i < tickets.length(); i++) {
			JSONObject t = tickets.getJSONObject(i);
			if (t.optInt("investCount") <= 0 || t.optInt("timesCount") <= 0 || t.optString("investCode").isEmpty()) return "投注内容错误";
			if (t.optInt("investValue") != t.optInt("investCount") * t.optInt("timesCount") * 2) return "投注金额错误";
			perIssue += t.optInt("investValue");
		}
		int buyMethod = body.optInt("buyMethod");
		int issues = buyMethod == 2 ? 1 : Math.max(1, body.optInt("issusTimes", 1));
		JSONObject syn = body.optJSONObject("syndicateInfo");
		Syndicate joined = null;
		int pay;
		if (buyMethod == 2) {
			if (syn == null) return "合买信息错误";
			int unit = syn.optInt("unitAmount"), declare = syn.optInt("declarePortionNum");
			if (syn.optBoolean("isSyndicateOwner")) {
				int div = syn.optInt("divPortionNum"), guar = syn.optInt("guarPortionNum");
				if (div <= 0 || unit * div != syn.optInt("totalAmount") || syn.optInt("totalAmount") != perIssue) return "合买金额错误";
				if (declare + guar > div || declare * 20 < div) return "发起人至少认购5%";
				pay = unit * (declare + guar);
			} else {
				joined = syndicates.get(syn.optString("syndicateId"));
				if (joined == null) return "合买方案不存在";
				if (declare <= 0 || declare > joined.info.getInt("remainPortionNum")) return "剩余份数不足";
				pay = joined.info.getInt("unitAmount") * declare;
			}
		} else {
			pay = perIssue * issues;
		}
		if (pay != body.optInt("payAmount")) return "付款金额错误";
		if (a.balance.compareTo(new BigDecimal(pay)) < 0) return "余额不足";
		a.balance = a.balance.subtract(new BigDecimal(pay));

		String orderNum = String.format("L%s%04d", time(now), orders.size() + 1);
		JSONObject synInfo = null;
		if (buyMethod == 2 && joined == null) {
			Syndicate s = new Syndicate();
			int div = syn.getInt("divPortionNum"), declare = syn.getInt("declarePortionNum");
			s.info = new JSONObject(syn.toString()).put("orderNum", orderNum).put("userId", body.optString("userId"))
					.put("userName", a.name).put("lotteryId", g.id).put("issue", body.optString("issue")).put("transCode", "101")
					.put("boughtPortionNum", declare).put("remainPortionNum", div - declare)
					.put("readlGuarPortionNum", syn.getInt("guarPortionNum")).put("participantNum", 1).put("syndicateState", 0)
					.put("syndicateDashBoard", new JSONObject().put("userId", body.optString("userId")).put("userName", a.name)
							.put("TotalAwardTimes", 0).put("TotalAwardAmount", 0));
			s.tickets = new JSONArray();
			syndicates.put(syn.getString("syndicateId"), s);
			joined = s;
		} else if (joined != null) {
			JSONObject info = joined.info;
			int remain = info.getInt("remainPortionNum") - syn.getInt("declarePortionNum");
			info.put("remainPortionNum", remain).put("boughtPortionNum", info.getInt("boughtPortionNum") + syn.getInt("declarePortionNum"))
					.put("participantNum", info.getInt("participantNum") + 1).put("syndicateState", remain == 0 ? 1 : 0);
		}
		if (joined != null) synInfo = new JSONObject(joined.info.toString());
		JSONArray details = new JSONArray();
		for (int k = 0; k < issues; k++) {
			for (int i = 0; i < tickets.length(); i++) {
				JSONObject t = tickets.getJSONObject(i);
				JSONObject d = new JSONObject().put("buyMethod", buyMethod).put("issue", issue(g, n + k)).put("lotteryId", g.id + "")
						.put("lotterySaleId", t.optString("lotterySaleId")).put("investCode", t.optString("investCode"))
						.put("timesCount", t.optInt("timesCount")).put("investCount", t.optInt("investCount"))
						.put("investValue", t.optInt("investValue")).put("addType", t.optString("addType"))
						.put("ticketId", orderNum + "-" + (details.length() + 1)).put("orderNo", orderNum)
						.put("status", "1").put("awardStatus", "0").put("awardAmount", 0).put("createDate", time(now));
				if (synInfo != null) d.put("syndicateId", synInfo.getString("syndicateId")).put("syndicateInfo", synInfo);
				details.put(d);
				if (k == 0 && joined != null && joined.info.getString("orderNum").equals(orderNum)) joined.tickets.put(d);
			}
		}
		orders.add(new JSONObject().put("orderNum", orderNum).put("serialNumber", orderNum).put("bossFlowNumber", orderNum)
				.put("userId", body.optString("userId")).put("lotteryId", g.id + "").put("issue", body.optString("issue"))
				.put("transCode", "101").put("buyMethod", buyMethod).put("issusTimes", issues)
				.put("stopBuyMethod", body.optInt("stopBuyMethod")).put("chasingTimes", 0).put("totalAmount", pay).put("awardAmount", 0)
				.put("tranFlag", "000").put("tranTime", time(now)).put("endTime", time(start(g, n + 1)))
				.put("openTime", time(start(g, n + issues))).put("details", details));
		out.put("responseCode", "0");
		return "";
	}

	/** Runs the server alone: java stubs.lottery.LotteryServer [port] (default 8330). */
	public static void main(String[] args) throws Exception {
		LotteryServer s = new LotteryServer(args.length > 0 ? Integer.parseInt(args[0]) : 8330, new Store());
		s.start();
		System.out.println("lottery server on 127.0.0.1:" + s.getPort());
	}
}
