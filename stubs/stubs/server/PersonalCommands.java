package stubs.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the S1 business server, personal area: unread count (USERMESSAGECOUNT), lottery
 * cash ticket (GETBALANCELOTTERY), level and score (GETUSERLEVELSCORE), messages (GETUSERMESSAGE,
 * USERMESSAGEREAD), prizes (COLLECTLOTTERY), identity number (INUSERCARD), score records
 * (GETUSERSCORELIST), sent and scheduled SMS (GETSENDMSG, SENDMSGTIMER). State is seeded from
 * stubs/data/personal.properties.
 */
public class PersonalCommands implements Commands {
	static final String DATE = "yyyy/MM/dd HH:mm:ss";

	/** A message of a user; a type "8" message holds prizes. */
	public static class Message {
		public String id, userId, title, content, type, read, time;
		public final List<Prize> prizes = new ArrayList<Prize>();
	}

	/** A prize of a message; collecting it adds its quantity to the user's cash ticket. */
	public static class Prize {
		public String id, name, content, type, time;
		public int quantity;
		public boolean collected;
	}

	/** The area's state: messages, score records, sent SMS and cash tickets per user. */
	public static class State {
		public final List<Message> messages = new ArrayList<Message>();
		public final List<Map<String, String>> scores = new ArrayList<Map<String, String>>();
		public final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();
		public final Map<String, BigDecimal> tickets = new LinkedHashMap<String, BigDecimal>();
		public int smsLimit;

		public State() {
			Properties p = Store.data("personal.properties");
			smsLimit = Integer.parseInt(p.getProperty("sms.limit", "10"));
			for (int n = 1; p.getProperty("msg." + n + ".user") != null; n++) {
				String k = "msg." + n + ".";
				Message m = new Message();
				m.id = String.valueOf(n);
				m.userId = p.getProperty(k + "user");
				m.title = p.getProperty(k + "title");
				m.content = p.getProperty(k + "content");
				m.type = p.getProperty(k + "type", "0");
				m.read = p.getProperty(k + "read", "0");
				m.time = p.getProperty(k + "time");
				for (int i = 1; p.getProperty(k + "prize." + i) != null; i++) {
					String[] f = p.getProperty(k + "prize." + i).split("\\|");
					Prize z = new Prize();
					z.id = f[0];
					z.name = f[1];
					z.content = f[2];
					z.quantity = Integer.parseInt(f[3]);
					z.type = f[4];
					z.time = m.time;
					m.prizes.add(z);
				}
				messages.add(m);
			}
			rows(p, "score", scores);
			rows(p, "sms", sent);
			for (String key : p.stringPropertyNames()) {
				if (key.startsWith("ticket.")) {
					tickets.put(key.substring(7), new BigDecimal(p.getProperty(key)));
				}
			}
		}

		private static void rows(Properties p, String kind, List<Map<String, String>> into) {
			for (int n = 1; p.getProperty(kind + "." + n + ".userid") != null; n++) {
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (String key : p.stringPropertyNames()) {
					if (key.startsWith(kind + "." + n + ".")) {
						row.put(key.substring((kind + "." + n + ".").length()), p.getProperty(key));
					}
				}
				into.add(row);
			}
		}

		public synchronized Message message(String id) {
			for (Message m : messages) {
				if (m.id.equals(id)) {
					return m;
				}
			}
			return null;
		}

		public synchronized BigDecimal ticket(String userId) {
			BigDecimal t = tickets.get(userId);
			return t == null ? BigDecimal.ZERO : t;
		}
	}

	public void register(BusinessServer s) {
		s.on("USERMESSAGECOUNT", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("userid");
				State st = r.server().store().area(State.class);
				int all = 0, unread = 0;
				for (Message m : st.messages) {
					if (m.userId.equals(u.userId)) {
						all++;
						if ("0".equals(m.read)) {
							unread++;
						}
					}
				}
				return Xml.els("noticecount", all, "usercount", r.server().store().users().size(), "messagecount", unread);
			}
		});
		s.on("GETBALANCELOTTERY", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				BigDecimal t = r.server().store().area(State.class).ticket(u.userId);
				return Xml.wrap("dt_Balance", Xml.el("balance", t.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()));
			}
		});
		s.on("GETUSERLEVELSCORE", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				int level = Integer.parseInt(u.info.containsKey("userlevel") ? u.info.get("userlevel") : "0");
				return Xml.wrap("dt_User", Xml.els("score", score(r, u), "levelscore", (level + 1) * 1000,
						"userlevel", level, "levelname", u.info.get("levelname")));
			}
		});
		s.on("GETUSERMESSAGE", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("UserID");
				StringBuilder sb = new StringBuilder();
				for (Message m : r.server().store().area(State.class).messages) {
					if (m.userId.equals(u.userId)) {
						sb.append(Xml.wrap("dt_Message", Xml.els("msgid", m.id, "userid", m.userId, "msgtitle", m.title,
								"msgcontent", m.content, "msgsendtime", m.time, "msgintime", m.time, "msgisread", m.read,
								"msgtype", m.type)));
					}
				}
				return sb.toString();
			}
		});
		s.on("USERMESSAGEREAD", new Handler() {
			public String handle(Request r) throws Fail {
				Message m = r.server().store().area(State.class).message(r.body("msgid"));
				if (m == null) {
					throw new Fail("消息不存在");
				}
				m.read = "1";
				String content = m.content;
				if ("8".equals(m.type)) {
					StringBuilder json = new StringBuilder("{\"lottery\":[");
					for (Prize z : m.prizes) {
						json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"LotteryContent\":\"")
								.append(z.content).append("\",\"LotteryDateTime\":\"").append(z.time)
								.append("\",\"LotteryId\":\"").append(z.id).append("\",\"LotteryName\":\"").append(z.name)
								.append("\",\"LotteryQuantity\":").append(z.quantity).append(",\"LotteryState\":\"")
								.append(z.collected ? "" : "0").append("\",\"LotteryType\":\"").append(z.type).append("\"}");
					}
					content = json.append("]}").toString();
				}
				return Xml.el("row", content);
			}
		});
		s.on("COLLECTLOTTERY", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Message m = st.message(r.body("strMsgId"));
				Prize prize = null;
				for (Prize z : m == null ? new ArrayList<Prize>() : m.prizes) {
					if (z.id.equals(r.body("strLotteryId"))) {
						prize = z;
					}
				}
				if (prize == null) {
					throw new Fail("奖品不存在");
				}
				if (prize.collected) {
					throw new Fail("奖品已领取");
				}
				prize.collected = true;
				st.tickets.put(m.userId, st.ticket(m.userId).add(new BigDecimal(prize.quantity)));
				return "";
			}
		});
		s.on("INUSERCARD", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("UserID");
				String card = r.body("UserCard");
				if (card == null || !card.matches("\\d{15}|\\d{17}[\\dX]")) {
					throw new Fail("身份证号码格式不正确");
				}
				for (Store.User o : r.server().store().users()) {
					if (o != u && card.equals(o.info.get("certifyno"))) {
						throw new Fail("该身份证号码已被使用");
					}
				}
				u.info.put("certifyno", card);
				return "";
			}
		});
		s.on("GETUSERSCORELIST", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				StringBuilder sb = new StringBuilder();
				for (Map<String, String> row : r.server().store().area(State.class).scores) {
					if (row.get("userid").equals(u.userId)) {
						sb.append(Xml.wrap("dt_Score", Xml.els("scoreid", row.get("scoreid"), "source", row.get("source"),
								"score", row.get("score"), "scoredate", row.get("scoredate"))));
					}
				}
				return sb.toString();
			}
		});
		s.on("GETSENDMSG", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				StringBuilder sb = new StringBuilder();
				for (Map<String, String> row : r.server().store().area(State.class).sent) {
					if (row.get("userid").equals(u.userId)) {
						sb.append(Xml.wrap("dt_Msg", Xml.els("msgid", row.get("msgid"), "tonumber", row.get("tonumber"),
								"fromname", row.get("fromname"), "msgcontent", row.get("msgcontent"), "senddate",
								row.get("senddate"), "userid", row.get("userid"), "toname", row.get("toname"))));
					}
				}
				return sb.toString();
			}
		});
		s.on("SENDMSGTIMER", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				String to = r.body("strToNumber");
				String content = r.body("strMsgContent");
				if (to == null || !to.matches("1\\d{10}")) {
					throw new Fail("手机号码格式不正确");
				}
				if (content == null || content.length() == 0) {
					throw new Fail("短信内容不能为空");
				}
				State st = r.server().store().area(State.class);
				String today = new SimpleDateFormat(DATE).format(new Date());
				int sentToday = 0;
				for (Map<String, String> row : st.sent) {
					if (row.get("userid").equals(u.userId) && row.get("senddate").startsWith(today.substring(0, 10))) {
						sentToday++;
					}
				}
				if (sentToday >= st.smsLimit) {
					throw new Fail("超过最多发送条数，今天不能再发送短信");
				}
				Map<String, String> row = new LinkedHashMap<String, String>();
				row.put("userid", u.userId);
				row.put("msgid", String.valueOf(st.sent.size() + 1));
				row.put("tonumber", to);
				row.put("toname", r.body("strToName"));
				row.put("fromname", r.body("strFromName"));
				row.put("msgcontent", "“" + content + "”。【" + r.body("strFromName") + "】");
				row.put("senddate", today);
				st.sent.add(row);
				return "";
			}
		});
	}

	/** The user's score: the sum of its score records, or the seeded score when it has none. */
	static String score(Request r, Store.User u) {
		int sum = 0;
		boolean any = false;
		for (Map<String, String> row : r.server().store().area(State.class).scores) {
			if (row.get("userid").equals(u.userId)) {
				sum += Integer.parseInt(row.get("score"));
				any = true;
			}
		}
		return any ? String.valueOf(sum) : u.info.get("score");
	}
}
