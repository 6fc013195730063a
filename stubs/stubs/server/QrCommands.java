package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the S1 business server, QR scan area: paying a cashier's order (POSConfirmPayment,
 * status 2 = scanned, 4 = paid from the balance), signing a task or an order with its valid code
 * (SIGNTASK / SIGNORDER) and claiming a scanned prize onto the balance (GETLOTTERYBYSCAN).
 * Seed: stubs/data/qr.properties.
 */
public class QrCommands implements Commands {
	public static class Order {
		public String orderNum, validCode, status = "1", userId;
		public BigDecimal amount;
	}

	public static class State {
		public final Map<String, Order> cashier = new LinkedHashMap<String, Order>();
		public final Map<String, Order> tasks = new LinkedHashMap<String, Order>();
		public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
		/** Prizes claimed: user id and value. */
		public final List<String[]> prizes = new ArrayList<String[]>();

		public State() {
			Properties p = Store.data("qr.properties");
			load(p, "cashier.", cashier, true);
			load(p, "task.", tasks, false);
			load(p, "order.", orders, false);
		}

		private static void load(Properties p, String prefix, Map<String, Order> into, boolean amount) {
			for (int n = 1; p.getProperty(prefix + n) != null; n++) {
				String[] f = p.getProperty(prefix + n).split(",");
				Order o = new Order();
				o.orderNum = f[0];
				if (amount) {
					o.amount = new BigDecimal(f[1]);
				} else {
					o.validCode = f[1];
				}
				into.put(o.orderNum, o);
			}
		}
	}

	public void register(BusinessServer s) {
		s.on("POSConfirmPayment", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.user("UserId");
				synchronized (st) {
					Order o = st.cashier.get(r.body("OrderNum"));
					if (o == null) {
						throw new Fail("订单不存在");
					}
					if (o.status.equals("4")) {
						throw new Fail("订单已支付");
					}
					String status = r.body("OrderStatus");
					if ("4".equals(status)) {
						synchronized (r.server().store()) {
							if (u.balance.compareTo(o.amount) < 0) {
								throw new Fail("余额不足");
							}
							u.balance = u.balance.subtract(o.amount);
						}
					} else if (!"2".equals(status)) {
						throw new Fail("订单状态不正确");
					}
					o.status = status;
					o.userId = u.userId;
				}
				return "";
			}
		});
		s.on("SIGNTASK", new SignHandler(true));
		s.on("SIGNORDER", new SignHandler(false));
		s.on("GETLOTTERYBYSCAN", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.user("strUserId");
				BigDecimal value;
				try {
					value = new BigDecimal(r.body("decValue"));
				} catch (RuntimeException e) {
					throw new Fail("奖金不正确");
				}
				if (value.signum() < 0) {
					throw new Fail("奖金不正确");
				}
				synchronized (r.server().store()) {
					u.balance = u.balance.add(value);
				}
				synchronized (st) {
					st.prizes.add(new String[] {u.userId, value.toPlainString()});
				}
				return "";
			}
		});
	}

	private static class SignHandler implements Handler {
		private final boolean task;

		SignHandler(boolean task) {
			this.task = task;
		}

		public String handle(Request r) throws Fail {
			State st = r.server().store().area(State.class);
			if (r.server().store().user(r.body("strUserId")) == null) {
				throw new Fail("用户不存在");
			}
			synchronized (st) {
				Order o = (task ? st.tasks : st.orders).get(r.body("strOrderNum"));
				if (o == null || !o.validCode.equals(r.body("strValidCode"))) {
					throw new Fail("验证码不正确");
				}
				if (o.userId != null) {
					throw new Fail("已签收");
				}
				o.status = "signed";
				o.userId = r.body("strUserId");
			}
			return "";
		}
	}
}
