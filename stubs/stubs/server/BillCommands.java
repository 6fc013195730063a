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
 * Stand-in for the S1 business server, bills area: arrears and account queries (QUERYARREARSPAYFEE),
 * payments from the user's balance (PAYFEE), the payment records (QUERYARREARSPAYFEE paged, GETDATAQUERY)
 * and their reversal (BUSICANCEL); the one-click bill book: each user's bills (GETDUALUSERBILL), the ones
 * deleted from it (GETDUALUSERBILLHIS), adding (ADDDUALUSERBILL), re-adding from those
 * (ADDDUALUSERBILLHIS), deleting (DELEDUALUSERBILL), and the amounts offered (GETDATAQUERYWHERE with
 * command_id LOADPAYFEE). State (arrears per account number, topped-up accounts, payments, bill books)
 * is seeded from stubs/data/bills.properties.
 */
public class BillCommands implements Commands {
	/** One bill owed. */
	public static class Bill {
		public final String month;
		public BigDecimal amount;

		Bill(String month, BigDecimal amount) {
			this.month = month;
			this.amount = amount;
		}
	}

	/** One payment made through PAYFEE. */
	public static class Payment {
		public String flowNo, userId, busiType, number, time, comments;
		public BigDecimal fee;
		/** tranflag: "001" paid, "002" reversed (the app's status codes). */
		public String status = "001";
	}

	public static class State {
		public final Map<String, List<Bill>> arrears = new LinkedHashMap<String, List<Bill>>();
		public final Map<String, String> names = new LinkedHashMap<String, String>();
		public final Map<String, BigDecimal> accounts = new LinkedHashMap<String, BigDecimal>();
		public final Map<String, String[]> country = new LinkedHashMap<String, String[]>();
		public String[] countryAmounts = new String[0];
		public final List<Payment> payments = new ArrayList<Payment>();
		/** Bill book entries {infoid, user id, busitypecode, number}: in the book, and deleted from it. */
		public final List<String[]> book = new ArrayList<String[]>(), history = new ArrayList<String[]>();
		public String[] payFees = new String[0];
		private int nextFlow = 1, nextInfo = 1;

		public State() {
			Properties p = Store.data("bills.properties");
			for (String k : p.stringPropertyNames()) {
				String v = p.getProperty(k);
				String key = k.substring(k.indexOf('.') + 1);
				String[] nv = v.split("\\|", -1);
				if (k.startsWith("arrears.")) {
					names.put(key, nv[0]);
					List<Bill> bills = new ArrayList<Bill>();
					for (String b : nv[1].split(",")) {
						if (b.length() > 0) {
							String[] ma = b.split(":");
							bills.add(new Bill(ma[0], new BigDecimal(ma[1])));
						}
					}
					arrears.put(key, bills);
				} else if (k.startsWith("account.")) {
					names.put(key, nv[0]);
					accounts.put(key, new BigDecimal(nv[1]));
				} else if (k.startsWith("book.") || k.startsWith("history.")) {
					for (String b : v.split(",")) {
						String[] tn = b.split(":");
						(k.startsWith("book.") ? book : history).add(new String[] { "I" + (nextInfo++), key, tn[0], tn[1] });
					}
				} else if (k.equals("payfees")) {
					payFees = v.split(",");
				} else if (k.equals("country.amounts")) {
					countryAmounts = v.split(",");
				} else if (k.startsWith("country.")) {
					country.put(key, nv);
				}
			}
		}

		synchronized String flowNo() {
			return String.format("F%08d", nextFlow++);
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	public void register(BusinessServer s) {
		s.on("QUERYARREARSPAYFEE", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				String type = r.body("busitypeid");
				String number = r.body("businumber");
				if (type == null || type.length() == 0) {
					if ("1".equals(r.body("currentpage"))) {
						return records(r, st);
					}
					return country(st, number);
				}
				String key = type + "." + number;
				synchronized (st) {
					if (st.arrears.containsKey(key)) {
						return arrears(type, number, st.names.get(key), st.arrears.get(key), st.accounts.get(key));
					}
					if (st.accounts.containsKey(key)) {
						return Xml.els("号码", number, "用户名称", st.names.get(key), "帐户余额", st.accounts.get(key));
					}
				}
				throw new Fail("没有查询到该号码的信息");
			}
		});
		s.on("PAYFEE", new Handler() {
			public String handle(Request r) throws Fail {
				return pay(r);
			}
		});
		s.on("BUSICANCEL", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.server().store().user(r.body("UserID"));
				synchronized (st) {
					for (Payment p : st.payments) {
						if (p.flowNo.equals(r.body("BusiFlowNo")) && u != null && p.userId.equals(u.userId)) {
							if (!"001".equals(p.status)) {
								throw new Fail("该笔交易不能返销");
							}
							p.status = "002";
							u.balance = u.balance.add(p.fee);
							credit(st, p.busiType, p.number, p.fee.negate(), "");
							return "";
						}
					}
				}
				throw new Fail("没有该笔交易");
			}
		});
		s.on("GETDUALUSERBILL", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				return bills(st, st.book, r.body("UserID"));
			}
		});
		s.on("GETDUALUSERBILLHIS", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				return bills(st, st.history, r.body("UserID"));
			}
		});
		s.on("ADDDUALUSERBILL", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				String user = r.body("UserID"), type = r.body("BusiTypeCode"), number = r.body("BusiNum");
				if (r.server().store().user(user) == null) {
					throw new Fail("用户不存在");
				}
				synchronized (st) {
					for (String[] b : st.book) {
						if (b[1].equals(user) && b[2].equals(type) && b[3].equals(number)) {
							throw new Fail("该账单已存在");
						}
					}
					st.book.add(new String[] { "I" + (st.nextInfo++), user, type, number });
				}
				return "";
			}
		});
		s.on("ADDDUALUSERBILLHIS", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				int n = move(st, st.history, st.book, r.body("infoid"), r.body("UserID"));
				if (n == 0) {
					throw new Fail("没有该账单");
				}
				return "";
			}
		});
		s.on("DELEDUALUSERBILL", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				if (move(st, st.book, st.history, r.body("INFOID"), null) == 0) {
					throw new Fail("没有该账单");
				}
				return "";
			}
		});
		s.on("GETDATAQUERYWHERE", new Handler() {
			public String handle(Request r) throws Fail {
				if (!"LOADPAYFEE".equals(r.head("command_id"))) {
					throw new Fail("不支持的查询");
				}
				StringBuilder sb = new StringBuilder();
				for (String f : r.server().store().area(State.class).payFees) {
					sb.append(Xml.wrap("row", Xml.el("payfee", f)));
				}
				return sb.toString();
			}
		});
		s.on("GETDATAQUERY", new Handler() {
			public String handle(Request r) throws Fail {
				return report(r);
			}
		});
	}

	private static String arrears(String type, String number, String name, List<Bill> bills, BigDecimal balance) {
		StringBuilder sb = new StringBuilder();
		int n = 0;
		if (type.startsWith("E")) {
			if (bills.isEmpty()) {
				return Xml.els("流水号", "A0", "用户号", number, "用户名称", name, "合计电量", "0", "合计金额", "0", "滞纳金金额", "0",
						"账户余额", balance == null ? "0" : balance, "电费日期", "0", "应缴金额", "0");
			}
			for (Bill b : bills) {
				sb.append(Xml.els("流水号", "A" + (++n), "用户号", number, "用户名称", name, "合计电量", "100", "合计金额", b.amount,
						"滞纳金金额", "0", "账户余额", "0", "电费日期", b.month, "应缴金额", b.amount));
			}
		} else if (type.startsWith("W")) {
			for (Bill b : bills) {
				sb.append(Xml.els("流水号", "A" + (++n), "用户号", number, "用户名称", name, "用水量", "10", "抄表日期", b.month,
						"欠费月份", b.month, "欠费金额", b.amount, "节余金额", "0", "滞纳金金额", "0", "应缴金额", b.amount));
			}
		} else {
			sb.append(Xml.els("用户号", number, "用户名称", name));
			for (Bill b : bills) {
				sb.append(Xml.els("欠费月份", b.month, "欠费金额", b.amount));
			}
		}
		return sb.toString();
	}

	private static String country(State st, String number) throws Fail {
		synchronized (st) {
			for (Map.Entry<String, String[]> c : st.country.entrySet()) {
				if (st.accounts.containsKey(c.getKey() + "." + number)) {
					StringBuilder sb = new StringBuilder(Xml.els("号码", number, "用户名称", st.names.get(c.getKey() + "." + number),
							"prod_isp", c.getValue()[0], "prod_province", c.getValue()[1]));
					for (String a : st.countryAmounts) {
						sb.append(Xml.el("prod_content", a));
					}
					return sb.toString();
				}
			}
		}
		throw new Fail("没有查询到该号码的信息");
	}

	/**
	 * Adds fee to a topped-up account, or takes it off the arrears of an account number: first the bill of
	 * the month the arrears info names ("month" as a JSON value), then the oldest ones.
	 */
	private static void credit(State st, String type, String number, BigDecimal fee, String info) {
		String key = type + "." + number;
		if (st.accounts.containsKey(key)) {
			st.accounts.put(key, st.accounts.get(key).add(fee));
		}
		List<Bill> bills = st.arrears.get(key);
		if (bills != null && fee.signum() > 0) {
			BigDecimal left = fee;
			for (Bill b : bills) {
				if (info.contains("\"" + b.month + "\"") && left.compareTo(b.amount) >= 0) {
					left = left.subtract(b.amount);
					bills.remove(b);
					break;
				}
			}
			while (!bills.isEmpty() && left.compareTo(bills.get(0).amount) >= 0) {
				left = left.subtract(bills.remove(0).amount);
			}
		}
	}

	private static String pay(Request r) throws Fail {
		State st = r.server().store().area(State.class);
		List<String> types = r.bodyAll("BUSITYPECODE");
		List<String> numbers = r.bodyAll("PAYNUMBER");
		List<String> fees = r.bodyAll("PAYFEE");
		List<String> users = r.bodyAll("USERID");
		List<String> infos = r.bodyAll("ARREARSINFO");
		if (types.isEmpty()) {
			throw new Fail("没有缴费信息");
		}
		Store.User u = r.server().store().user(users.get(0));
		if (u == null) {
			throw new Fail("用户不存在");
		}
		BigDecimal total = BigDecimal.ZERO;
		List<BigDecimal> amounts = new ArrayList<BigDecimal>();
		for (int i = 0; i < types.size(); i++) {
			BigDecimal fee;
			try {
				fee = new BigDecimal(fees.get(i).trim());
			} catch (RuntimeException e) {
				throw new Fail("缴费金额不正确");
			}
			if (fee.signum() <= 0) {
				throw new Fail("缴费金额不正确");
			}
			String key = types.get(i) + "." + numbers.get(i);
			synchronized (st) {
				if (!st.accounts.containsKey(key) && !st.arrears.containsKey(key)) {
					throw new Fail("没有查询到该号码的信息");
				}
			}
			amounts.add(fee);
			total = total.add(fee);
		}
		synchronized (st) {
			synchronized (r.server().store()) {
				if (u.balance.compareTo(total) < 0) {
					throw new Fail("账户余额不足，请充值");
				}
				u.balance = u.balance.subtract(total);
			}
			String flow = st.flowNo();
			for (int i = 0; i < types.size(); i++) {
				credit(st, types.get(i), numbers.get(i), amounts.get(i), i < infos.size() ? infos.get(i) : "");
				Payment p = new Payment();
				p.flowNo = types.size() == 1 ? flow : flow + "-" + (i + 1);
				p.userId = u.userId;
				p.busiType = types.get(i);
				p.number = numbers.get(i);
				p.fee = amounts.get(i);
				p.time = now();
				p.comments = "";
				st.payments.add(p);
			}
			return Xml.el("vcbusiflowno", flow);
		}
	}

	/** The user's latest payments, as P-PAYFEEREPORT records (newest first, one page). */
	private static String records(Request r, State st) throws Fail {
		Store.User u = r.user("userid");
		int size = Integer.parseInt(r.body("pagesize"));
		StringBuilder sb = new StringBuilder();
		int n = 0;
		synchronized (st) {
			for (int i = st.payments.size() - 1; i >= 0 && n < size; i--) {
				Payment p = st.payments.get(i);
				if (!p.userId.equals(u.userId)) {
					continue;
				}
				n++;
				sb.append(Xml.wrap("PayFee", Xml.els("serialnumber", n, "ordernum", p.flowNo, "flownumber", p.flowNo,
						"bossflownumber", p.flowNo, "busitypecode", p.busiType, "busimonth", p.time.substring(0, 7),
						"paynumber", p.number, "payfee", p.fee, "paytime", p.time, "userid", p.userId, "comments",
						"payfee", "numberarea", u.areaCode, "tranuserid", u.userId, "tranflag", p.status, "trantime", p.time,
						"trancomments", "ok", "arrearsflownum", "0", "arrearsinfo", "0", "paydocking", "0", "username", u.name,
						"usercode", u.userId, "userareacode", u.areaCode, "bossname", u.realName, "dealername", u.realName,
						"areaname", u.areaCode, "areacode", u.areaCode)));
			}
		}
		return sb.toString();
	}

	/** Payments by date range, type and number, one page, as P-TXREPORT rows and counts. */
	private static String report(Request r) throws Fail {
		State st = r.server().store().area(State.class);
		Store.User u = r.user("UserID");
		String begin = r.body("BeginDate"), end = r.body("EndDate");
		String type = r.body("BusiTypeID"), number = r.body("BusiNumber");
		int page = Integer.parseInt(r.body("PageIndex")), size = Integer.parseInt(r.body("PageSize"));
		List<Payment> hits = new ArrayList<Payment>();
		synchronized (st) {
			for (Payment p : st.payments) {
				String day = p.time.substring(0, 10);
				if (p.userId.equals(u.userId) && day.compareTo(begin) >= 0 && day.compareTo(end) <= 0
						&& (type == null || type.length() == 0 || type.equals(p.busiType))
						&& (number == null || number.length() == 0 || number.equals(p.number))) {
					hits.add(p);
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		BigDecimal sum = BigDecimal.ZERO;
		int ok = 0, back = 0;
		for (int i = 0; i < hits.size(); i++) {
			Payment p = hits.get(i);
			sum = sum.add(p.fee);
			if ("001".equals(p.status)) ok++; else back++;
			if (i >= (page - 1) * size && i < page * size) {
				sb.append(Xml.wrap("row", Xml.els("业务类型id", p.busiType, "业务类型", p.busiType, "用户名", u.name, "交易流水号",
						p.flowNo, "号码", p.number, "数量", "1", "金额", p.fee, "提交时间", p.time, "处理标志", p.status, "处理员工",
						u.userId, "处理时间", p.time, "状态", p.status, "备注", "ok")));
			}
		}
		sb.append(Xml.wrap("PayFeeCount", Xml.els("总笔数", hits.size(), "成功笔数", ok, "返销笔数", back, "交易量", sum)));
		return sb.toString();
	}

	/** A user's entries of the bill book or its history, as P-BILLINFO records. */
	private static String bills(State st, List<String[]> list, String user) {
		StringBuilder sb = new StringBuilder();
		synchronized (st) {
			for (String[] b : list) {
				if (b[1].equals(user)) {
					sb.append(Xml.els("infoid", b[0], "billid", b[0], "busitypecode", b[2], "businum", b[3]));
				}
			}
		}
		return sb.toString();
	}

	/** Moves the entries named in a list like "'I1','I2'" (of one user, when given); returns how many. */
	private static int move(State st, List<String[]> from, List<String[]> to, String ids, String user) {
		List<String> wanted = new ArrayList<String>();
		for (String id : (ids == null ? "" : ids).split(",")) {
			wanted.add(id.trim().replace("'", ""));
		}
		int n = 0;
		synchronized (st) {
			for (java.util.Iterator<String[]> it = from.iterator(); it.hasNext();) {
				String[] b = it.next();
				if (wanted.contains(b[0]) && (user == null || b[1].equals(user))) {
					it.remove();
					to.add(b);
					n++;
				}
			}
		}
		return n;
	}
}
