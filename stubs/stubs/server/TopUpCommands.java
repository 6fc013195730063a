package stubs.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for the S1 business server, account top-up area: UMS top-up orders (NEWUMSPAYORDER), paid
 * and credited once when a pay service tells the store (Store.paid), their result (QUERYUMSPAYORDER) and
 * the recharge records (GETRECHARGERECORD, amounts in fen) and the server's date (GETSERVERDATE), by which
 * the account screen asks for the day's records. Seed: stubs/data/topup.properties.
 */
public class TopUpCommands implements Commands {
	public static class Order {
		public String orderId, orderDate, transId, userId, state = "000";
		/** Amount in fen. */
		public long amount;
	}

	public static class State {
		public final List<Order> orders = new ArrayList<Order>();
		public final String merchantId;
		public final BigDecimal maxAmount;
		private int next = 1;

		public State() {
			java.util.Properties p = Store.data("topup.properties");
			merchantId = p.getProperty("merchantId", "M0001");
			maxAmount = new BigDecimal(p.getProperty("maxAmount", "500"));
			for (int n = 1; p.getProperty("record." + n) != null; n++) {
				String[] f = p.getProperty("record." + n).split(",");
				Order o = new Order();
				o.userId = f[0];
				o.orderDate = f[1];
				o.amount = Long.parseLong(f[2]);
				o.state = f[3];
				o.orderId = "R" + n;
				o.transId = "T" + n;
				orders.add(o);
			}
		}

		/** A pay service reported the order paid: it is marked paid (001) and its amount credited, once. */
		synchronized void paid(Store store, String orderId) {
			for (Order o : orders) {
				if (o.orderId.equals(orderId) && "000".equals(o.state)) {
					o.state = "001";
					Store.User u = store.user(o.userId);
					synchronized (store) {
						u.balance = u.balance.add(BigDecimal.valueOf(o.amount, 2));
					}
				}
			}
		}
	}

	/** "2026-12-1" as "2026-12-01". */
	static String day(String ymd) {
		String[] p = ymd.split("-");
		return p.length < 3 ? ymd : String.format("%s-%02d-%02d", p[0], Integer.parseInt(p[1]), Integer.parseInt(p[2]));
	}

	public void register(BusinessServer s) {
		s.on("NEWUMSPAYORDER", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.user("strUserId");
				BigDecimal amount;
				try {
					amount = new BigDecimal(r.body("douTransAmt"));
				} catch (RuntimeException e) {
					throw new Fail("充值金额不正确");
				}
				if (amount.signum() <= 0 || amount.compareTo(st.maxAmount) > 0) {
					throw new Fail("充值金额不正确");
				}
				Order o = new Order();
				synchronized (st) {
					o.orderId = "U" + (st.next++);
					o.orderDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
					o.transId = "T" + o.orderId;
					o.userId = u.userId;
					o.amount = amount.movePointRight(2).longValue();
					st.orders.add(o);
				}
				return Xml.wrap("dt_Order", Xml.els("orderdate", o.orderDate, "merorderid", o.orderId, "transid", o.transId,
						"chrcode", o.amount, "merchantid", st.merchantId, "cersign", "S" + o.orderId));
			}
		});
		s.on("QUERYUMSPAYORDER", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				synchronized (st) {
					for (Order o : st.orders) {
						if (o.orderId.equals(r.body("strMerOrderId")) && o.transId.equals(r.body("strTransId"))) {
							if (!"001".equals(o.state)) {
								throw new Fail("订单未支付");
							}
							return Xml.wrap("dt_Order", Xml.els("transstate", "支付成功", "balance",
									r.server().store().user(o.userId).balance));
						}
					}
				}
				throw new Fail("没有该订单");
			}
		});
		s.on("GETSERVERDATE", new Handler() {
			public String handle(Request r) {
				return Xml.el("datetime", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
			}
		});
		s.on("GETRECHARGERECORD", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				String from = day(r.body("starttime")), to = day(r.body("endtime"));
				StringBuilder sb = new StringBuilder();
				synchronized (st) {
					for (Order o : st.orders) {
						if (o.userId.equals(r.body("userid")) && o.orderDate.compareTo(from) >= 0 && o.orderDate.compareTo(to) <= 0) {
							sb.append(Xml.els("orderid", o.orderId, "serialid", o.transId, "amount", o.amount, "intime", o.orderDate,
									"state", o.state, "type", "1"));
						}
					}
				}
				return sb.toString();
			}
		});
	}
}
