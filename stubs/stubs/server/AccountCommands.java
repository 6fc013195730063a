package stubs.server;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import com.dallalio.util.DesEncryptor;

/**
 * Stand-in for the S1 business server, account area: log in (LOGINIOSPHONE), SMS codes
 * (SENDPHONEMSG, CHECKPHONEVERIFY), registration (PHONEREGISTRATION), password reset (CHANGEPWD)
 * and change (ChangePwdPhone), dealer balance (GETDEALERBALANCE). Codes "sent" are kept in State.
 */
public class AccountCommands implements Commands {
	/** The SMS codes sent per phone and the phones whose code was checked. */
	public static class State {
		private final Map<String, String> codes = new HashMap<String, String>();
		private final Set<String> verified = new HashSet<String>();
		private final Random random = new Random();

		/** The code last "sent" to the phone, or null. */
		public synchronized String sentCode(String phone) {
			return codes.get(phone);
		}
	}

	private static final String[] USER_FIELDS = { "userid", "username", "sessionid", "usercode", "areaid",
			"userareacode", "userpwd", "userrealname", "userloginnum", "usertime", "usertype", "userparentid",
			"userstate", "usergl", "userlosttime", "usermac", "balance", "state", "bossname", "certifyno",
			"dealername", "dealeraddress", "postcode", "phone", "userface", "userlevel", "levelname", "score" };

	public void register(BusinessServer s) {
		s.on("LOGINIOSPHONE", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.server().store().user(r.body("UserName"));
				if (u == null || !u.password.equals(r.body("UserPwd"))) {
					throw new Fail("用户名或密码错误");
				}
				String logins = u.info.get("userloginnum");
				u.info.put("userloginnum", String.valueOf(logins == null ? 1 : Integer.parseInt(logins) + 1));
				return userXml(u, r.server().store().openSession(u));
			}
		});
		s.on("SENDPHONEMSG", new Handler() {
			public String handle(Request r) throws Fail {
				String phone = r.body("Phone");
				if (phone == null || !phone.matches("1\\d{10}")) {
					throw new Fail("手机号码格式不正确");
				}
				boolean known = r.server().store().user(phone) != null;
				if ("Register".equals(r.head("command_id")) && known) {
					throw new Fail("该手机号已注册");
				}
				if (!"Register".equals(r.head("command_id")) && !known) {
					throw new Fail("该手机号未注册");
				}
				State st = r.server().store().area(State.class);
				synchronized (st) {
					st.codes.put(phone, String.format("%06d", st.random.nextInt(1000000)));
					st.verified.remove(phone);
				}
				return "";
			}
		});
		s.on("CHECKPHONEVERIFY", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				String phone = r.body("phone");
				checkCode(st, phone, r.body("PhonePwd"));
				synchronized (st) {
					st.verified.add(phone);
				}
				return "";
			}
		});
		s.on("PHONEREGISTRATION", new Handler() {
			public String handle(Request r) throws Fail {
				Store store = r.server().store();
				State st = store.area(State.class);
				String phone = r.body("Phone");
				checkCode(st, phone, r.body("PhonePwd"));
				if (store.user(r.body("UserName")) != null || store.user(phone) != null) {
					throw new Fail("该用户已注册");
				}
				Store.User u = new Store.User();
				u.name = r.body("UserName");
				u.password = r.body("UserPwd");
				u.payPassword = u.password;
				u.phone = phone;
				u.areaCode = r.body("AreaCode");
				u.realName = r.body("RealName");
				store.add(u);
				synchronized (st) {
					st.codes.remove(phone);
					st.verified.remove(phone);
				}
				return "";
			}
		});
		s.on("CHANGEPWD", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.server().store().user(r.body("Userid"));
				synchronized (st) {
					if (u == null || !st.verified.contains(u.phone)) {
						throw new Fail("请先验证手机号码");
					}
					if (!r.body("OnePwd").equals(r.body("TwoPwd"))) {
						throw new Fail("两次输入的密码不一致");
					}
					st.verified.remove(u.phone);
					st.codes.remove(u.phone);
				}
				u.password = r.body("OnePwd");
				return "";
			}
		});
		s.on("ChangePwdPhone", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.server().store().user(r.body("UserID"));
				if (u == null || !u.password.equals(r.body("OldUserPwd"))) {
					throw new Fail("原密码错误");
				}
				if (!r.body("NewUserPwdOne").equals(r.body("NewUserPwdTwo"))) {
					throw new Fail("两次输入的密码不一致");
				}
				u.password = r.body("NewUserPwdOne");
				r.setMessage("修改密码成功");
				return "";
			}
		});
		s.on("GETDEALERBALANCE", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("UserName");
				return Xml.el("dealerbalance", u.balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
			}
		});
	}

	static void checkCode(State st, String phone, String phonePwd) throws Fail {
		synchronized (st) {
			String code = st.codes.get(phone);
			if (code == null || !DesEncryptor.encryptParam(code).equals(phonePwd)) {
				throw new Fail("验证码错误");
			}
		}
	}

	static String userXml(Store.User u, String sessionId) {
		StringBuilder sb = new StringBuilder("<tb_User>");
		for (String f : USER_FIELDS) {
			String v;
			if (f.equals("userid")) v = u.userId;
			else if (f.equals("username")) v = u.name;
			else if (f.equals("sessionid")) v = sessionId;
			else if (f.equals("userareacode")) v = u.areaCode;
			else if (f.equals("userpwd")) v = u.payPassword;
			else if (f.equals("userrealname")) v = u.realName;
			else if (f.equals("balance")) v = u.balance.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
			else if (f.equals("phone")) v = u.phone;
			else v = u.info.get(f);
			sb.append(Xml.el(f, v == null ? "" : v));
		}
		return sb.append("</tb_User>").toString();
	}
}
