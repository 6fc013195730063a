package stubs.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the S1 business server, QR scan area: paying a cashier's order (POSConfirmPayment,
 * status 2 = scanned, 4 = paid from the balance), signing an errand task (TaskCommands.Tasks) or a
 * shop order (ShopCommands.Shops) with its valid code (SIGNTASK / SIGNORDER) and claiming a prize
 * S1 issued onto its user's balance, once (GETLOTTERYBYSCAN). Seed: stubs/data/qr.properties.
 */
public class QrCommands implements Commands {
	public static class Order {
		public String orderNum, status = "1", userId;
		public BigDecimal amount;
	}

	public static class State {
		public final Map<String, Order> cashier = new LinkedHashMap<String, Order>();
		/** Prizes issued, by prize id: the winner's user id and amount; status "claimed" once paid out. */
		public final Map<String, Order> prizes = new LinkedHashMap<String, Order>();

		public State() {
			Properties p = Store.data("qr.properties");
			for (int n = 1; p.getProperty("cashier." + n) != null; n++) {
				String[] f = p.getProperty("cashier." + n).split(",");
				Order o = new Order();
				o.orderNum = f[0];
				o.amount = new BigDecimal(f[1]);
				cashier.put(o.orderNum, o);
			}
			for (int n = 1; p.getProperty("prize." + n) != null; n++) {
				String[] f = p.getProperty("prize." + n).split(",");
				Order o = new Order();
				o.orderNum = f[0];
				o.userId = f[1];
				o.amount = new BigDecimal(f[2]);
				prizes.put(o.orderNum, o);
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
				synchronized (st) {
					Order prize = null;
					for (Order o : st.prizes.values()) {
						if (prize == null && o.userId.equals(u.userId) && o.amount.compareTo(value) == 0
								&& !o.status.equals("claimed")) {
							prize = o;
						}
					}
					if (prize == null) {
						throw new Fail("没有可领取的奖金");
					}
					prize.status = "claimed";
					synchronized (r.server().store()) {
						u.balance = u.balance.add(prize.amount);
					}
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
			if (r.server().store().user(r.body("strUserId")) == null) {
				throw new Fail("用户不存在");
			}
			TaskCommands.Tasks tasks = TaskCommands.tasks(r);
			ShopCommands.Shops shops = ShopCommands.shops(r);
			String num = r.body("strOrderNum");
			synchronized (task ? tasks : shops) {
				Map<String, String> o = task ? tasks.task(num) : ShopCommands.Shops.find(shops.orders, "ordernum", num);
				String code = o == null ? null : (task ? o : TaskCommands.order(o)).get("validcode");
				if (code == null || !code.equals(r.body("strValidCode"))) {
					throw new Fail("验证码不正确");
				}
				if (TaskCommands.DONE.equals(o.get("status"))) {
					throw new Fail("已签收");
				}
				o.put("status", TaskCommands.DONE);
				o.put("signdate", TaskCommands.now());
				if (task) {
					tasks.state(num, TaskCommands.DONE, o.get("signdate"));
				}
			}
			return "";
		}
	}
}
