/*
 * State fills the version fields with defaults, then reads notices and sign-in records from
 * numbered keys up to the first missing title or userid. USERSIGN refuses a second sign-in on the
 * same day by comparing the first ten characters, the date part, of the stored and current
 * timestamps. GETVERSION answers only when the body code equals the configured one, so an unset
 * code never matches.
 */
package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the S1 business server, home area: version (GETVERSION), daily sign-in (USERSIGN)
 * and its records (GETUSERSIGNLIST), shares (USERSHARE), notices (GETNOTICE, GETNOTICECONTENT) and
 * feedback (ADDOPINION). State is seeded from stubs/data/home.properties.
 */
public class HomeCommands implements Commands {
	static final String DATE = "yyyy/MM/dd HH:mm:ss";

	/** The area's state. */
	public static class State {
		public final Map<String, String> version = new LinkedHashMap<String, String>();
		public final List<Map<String, String>> notices = new ArrayList<Map<String, String>>();
		public final List<String[]> signs = new ArrayList<String[]>();
		public final Map<String, Integer> shares = new HashMap<String, Integer>();
		public final List<String[]> opinions = new ArrayList<String[]>();
		public int signScore;

		public State() {
			Properties p = Store.data("home.properties");
			for (String k : new String[] { "basicid", "dataurl", "updataurl", "version", "code", "updata", "uptime" }) {
				version.put(k, p.getProperty("version." + k, k.equals("basicid") ? "1" : ""));
			}
			signScore = Integer.parseInt(p.getProperty("sign.score", "5"));
			for (int n = 1; p.getProperty("notice." + n + ".title") != null; n++) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				m.put("id", String.valueOf(n));
				for (String k : new String[] { "type", "title", "content", "areacode", "time", "kind" }) {
					m.put(k, p.getProperty("notice." + n + "." + k, ""));
				}
				notices.add(m);
			}
			for (int n = 1; p.getProperty("sign." + n + ".userid") != null; n++) {
				signs.add(new String[] { p.getProperty("sign." + n + ".userid"), p.getProperty("sign." + n + ".date"),
						p.getProperty("sign." + n + ".score") });
			}
		}

		public synchronized int shares(String userId) {
			Integer n = shares.get(userId);
			return n == null ? 0 : n;
		}
	}

	public void register(BusinessServer s) {
		s.on("GETVERSION", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				if (!st.version.get("code").equals(r.body("code"))) {
					throw new Fail("没有该平台的版本");
				}
				StringBuilder b = new StringBuilder();
				for (Map.Entry<String, String> e : st.version.entrySet()) {
					b.append(Xml.el(e.getKey(), e.getValue()));
				}
				return b.toString();
			}
		});
		s.on("USERSIGN", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				State st = r.server().store().area(State.class);
				String now = new SimpleDateFormat(DATE).format(new Date());
				for (String[] sign : st.signs) {
					if (sign[0].equals(u.userId) && sign[1].substring(0, 10).equals(now.substring(0, 10))) {
						throw new Fail("今天已经签到过了");
					}
				}
				st.signs.add(new String[] { u.userId, now, String.valueOf(st.signScore) });
				r.setMessage("签到成功，获得" + st.signScore + "积分");
				return "";
			}
		});
		s.on("GETUSERSIGNLIST", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				StringBuilder b = new StringBuilder();
				for (String[] sign : r.server().store().area(State.class).signs) {
					if (sign[0].equals(u.userId)) {
						b.append(Xml.wrap("dt_Sign", Xml.els("signdate", sign[1], "score", sign[2], "userid", sign[0])));
					}
				}
				return b.toString();
			}
		});
		s.on("USERSHARE", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				State st = r.server().store().area(State.class);
				st.shares.put(u.userId, st.shares(u.userId) + 1);
				return "";
			}
		});
		s.on("GETNOTICE", new Handler() {
			public String handle(Request r) throws Fail {
				StringBuilder b = new StringBuilder();
				for (Map<String, String> n : r.server().store().area(State.class).notices) {
					if (n.get("type").equals(r.body("NoticeType"))) {
						b.append(Xml.wrap("dt_Notice", Xml.els("noticeid", n.get("id"), "noticetitle", n.get("title"),
								"noticecontent", n.get("content"), "noticeareacode", n.get("areacode"), "noticetime",
								n.get("time"), "isuse", "1", "noticetype", n.get("kind"))));
					}
				}
				return b.toString();
			}
		});
		s.on("GETNOTICECONTENT", new Handler() {
			public String handle(Request r) throws Fail {
				for (Map<String, String> n : r.server().store().area(State.class).notices) {
					if (n.get("id").equals(r.body("noticeid"))) {
						return Xml.el("noticecontent", n.get("content"));
					}
				}
				throw new Fail("暂无详细信息");
			}
		});
		s.on("ADDOPINION", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("UserID");
				String text = r.body("Comments");
				if (text == null || text.trim().isEmpty()) {
					throw new Fail("意见内容为空");
				}
				r.server().store().area(State.class).opinions
						.add(new String[] { u.userId, r.body("ClassCode"), text, r.body("LinkTel") });
				r.setMessage("感谢您的意见");
				return "";
			}
		});
	}
}
