/*
 * The handlers share one State, taken from the store by class. Its city and flight lists come from
 * numbered keys up to the first gap, and fares are read per flight code on each call. register
 * reads the GETDATAQUERYWHERE handler that an earlier AREAS entry put there, by reflection on the
 * handlers map, and forwards other command_id values to it. SAVEORDER prices each distinct leg for
 * every passenger type with legPrice, so an adult fare of 800, airport tax 50 and tax 110 gives
 * 960. It then requires the integer part of the total to equal ORDERFEE. ORDERPAY debits the
 * balance once per order and builds the PNR from the order number.
 */
package stubs.server;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * Stand-in for the S1 business server, flight area: the city table (GETDATAQUERYWHERE with head
 * command_id FILIGHTAREACODE), flight search (GETAVDATA), booking (SAVEORDER, price checked against
 * the fares) and paying an order from the user's balance (ORDERPAY). Cities, daily flights and
 * fares are seeded from stubs/data/flights.properties; orders are kept in State.
 */
public class FlightCommands implements Commands {
	/** A booked order. */
	public static class Order {
		public String orderNo, flowNo, userId, pnr;
		public BigDecimal amount;
		public boolean paid;
		public int passengers;
	}

	/** Cities, flights and fares of the data file, and the orders made. */
	public static class State {
		final List<String[]> cities = new ArrayList<String[]>();
		final List<String[]> flights = new ArrayList<String[]>();
		final Properties data = Store.data("flights.properties");
		public final List<Order> orders = new ArrayList<Order>();

		public State() {
			for (int n = 1; data.getProperty("city." + n) != null; n++) {
				cities.add(data.getProperty("city." + n).split("\\|"));
			}
			for (int n = 1; data.getProperty("flight." + n) != null; n++) {
				flights.add(data.getProperty("flight." + n).split("\\|"));
			}
		}

		List<String[]> fares(String flightCode) {
			List<String[]> out = new ArrayList<String[]>();
			for (int n = 1; data.getProperty("fare." + flightCode + "." + n) != null; n++) {
				out.add(data.getProperty("fare." + flightCode + "." + n).split("\\|"));
			}
			return out;
		}

		String[] fare(String flightCode, String cabin) {
			for (String[] f : fares(flightCode)) {
				if (f[0].equals(cabin)) {
					return f;
				}
			}
			return null;
		}

		/** The flight leaving from at the time (hhmm) with the carrier, or null. */
		String[] flight(String from, String to, String time, String carrier) {
			for (String[] f : flights) {
				if (f[2].equals(from) && f[3].equals(to) && f[4].equals(time) && f[1].equals(carrier)) {
					return f;
				}
			}
			return null;
		}
	}

	@SuppressWarnings("unchecked")
	private static Handler registered(BusinessServer s, String command) {
		try {
			Field f = BusinessServer.class.getDeclaredField("handlers");
			f.setAccessible(true);
			synchronized (s) {
				return ((Map<String, Handler>) f.get(s)).get(command);
			}
		} catch (Exception e) {
			return null;
		}
	}


	/** Fare rule of one leg: adult = price + airport tax + tax; child = (full fare + tax) / 2; infant = full fare / 10; rounded. */
	static BigDecimal legPrice(String[] flight, String[] fare, String passengerType) {
		double yprice = Double.parseDouble(flight[7]), tax = Double.parseDouble(flight[8]),
				airtax = Double.parseDouble(flight[9]);
		if ("2".equals(passengerType)) {
			return BigDecimal.valueOf(Math.round(yprice / 2 + tax / 2));
		}
		if ("3".equals(passengerType)) {
			return BigDecimal.valueOf(Math.round(yprice / 10));
		}
		return BigDecimal.valueOf(Double.parseDouble(fare[2]) + airtax + tax);
	}

	public void register(BusinessServer s) {
		final Handler other = registered(s, "GETDATAQUERYWHERE");
		s.on("GETDATAQUERYWHERE", new Handler() {
			public String handle(Request r) throws Fail {
				if (!"FILIGHTAREACODE".equals(r.head("command_id"))) {
					if (other == null) {
						throw new Fail("unknown query " + r.head("command_id"));
					}
					return other.handle(r);
				}
				StringBuilder sb = new StringBuilder();
				int id = 0;
				for (String[] c : r.server().store().area(State.class).cities) {
					sb.append("<row>").append(Xml.els("areaid", ++id, "cityname", c[1], "airname", c[2], "engname", c[3],
							"pinying", c[4], "pinyings", c[5], "citycode", c[0], "ischinese", "1", "zindex", c[6]))
							.append("</row>");
				}
				return sb.toString();
			}
		});
		s.on("GETAVDATA", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				String from = r.body("FromCity"), to = r.body("ToCity"), date = r.body("TakeoffTime");
				if (from == null || from.length() == 0 || to == null || to.length() == 0) {
					throw new Fail("请选择出发和到达城市");
				}
				if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
					throw new Fail("日期格式错误");
				}
				StringBuilder rows = new StringBuilder();
				StringBuilder codes = new StringBuilder();
				for (String[] f : st.flights) {
					if (!f[2].equals(from) || !f[3].equals(to)) {
						continue;
					}
					List<String[]> fares = st.fares(f[0]);
					String[] low = fares.get(0);
					for (String[] fare : fares) {
						if (Double.parseDouble(fare[2]) < Double.parseDouble(low[2])) {
							low = fare;
						}
					}
					rows.append("<row>").append(Xml.els("lowyhj", low[2], "lowzcid", "", "lowcodename", low[1], "dpt", f[2],
							"arr", f[3], "carrier", f[1], "code", f[0], "codeshare", "", "dpttime", f[4], "arrtime", f[5],
							"stops", "0", "plantype", f[6], "meal", "", "tax", f[8], "airtax", f[9], "yprice", f[7],
							"eticket", "1", "price", low[2], "lowcode", low[0], "lowstatus", low[4], "lowtype", "",
							"lowzk", low[3], "lowcommisionprice", "0", "lowcommision", "0", "lowscgd", low[6],
							"lowtpgd", low[7], "lowqzgd", low[5], "lowbzbz", "", "cabincount", fares.size())).append("</row>");
					StringBuilder block = new StringBuilder();
					for (String[] fare : fares) {
						block.append("<row>").append(Xml.els("yhj", fare[2], "codename", fare[1], "zcid", "", "code", fare[0],
								"type", "", "price", fare[2], "status", fare[4], "zk", fare[3], "commisionprice", "0",
								"commision", "0", "scgd", fare[6], "tpgd", fare[7], "bzbz", "", "qzgd", fare[5],
								"dealerprice", fare[2], "dealerrate", "0", "rateprice", fare[2])).append("</row>");
					}
					codes.append(Xml.wrap("c_" + f[0], block.toString()));
				}
				return Xml.wrap("FlightInfo", Xml.els("airlines", "ALL", "dpt", from, "arr", to, "date", date)) + rows
						+ codes;
			}
		});
		s.on("SAVEORDER", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.user("USERID");
				List<Element> legs = new ArrayList<Element>();
				for (Element e : Request.children(r.bodyElement())) {
					if (e.getTagName().equals("TB_PAY_FLIGHTORDER")) {
						for (Element c : Request.children(e)) {
							legs.add(c.getTagName().equals("TB_PAY_FLIGHTORDERs") ? c : e);
						}
					}
				}
				List<String> types = r.bodyAll("PASSENGERTYPE");
				if (types.isEmpty()) {
					throw new Fail("请填写登机人");
				}
				BigDecimal total = BigDecimal.ZERO;
				List<Element> seen = new ArrayList<Element>();
				for (Element leg : legs) {
					if (seen.contains(leg)) {
						continue;
					}
					seen.add(leg);
					String[] f = st.flight(text(leg, "DPT"), text(leg, "ARR"), text(leg, "DPTTIME"), text(leg, "CARRIER"));
					String[] fare = f == null ? null : st.fare(f[0], text(leg, "CODE"));
					if (fare == null) {
						throw new Fail("航班或舱位不存在");
					}
					if (Integer.parseInt(fare[4]) < types.size()) {
						throw new Fail("舱位余票不足");
					}
					for (String t : types) {
						total = total.add(legPrice(f, fare, t));
					}
				}
				if (seen.size() != ("2".equals(r.body("TRIPTYPE")) ? 2 : 1)) {
					throw new Fail("航段与行程类型不符");
				}
				if (total.intValue() != Integer.parseInt(r.body("ORDERFEE"))) {
					throw new Fail("订单金额不符");
				}
				Order o = new Order();
				o.orderNo = "F" + (1000 + st.orders.size() + 1);
				o.flowNo = "BF" + System.nanoTime();
				o.userId = u.userId;
				o.amount = total;
				o.passengers = types.size();
				st.orders.add(o);
				return Xml.els("orderno", o.orderNo, "dealertotalprice", total, "totalprice", total, "busiflowno",
						o.flowNo);
			}
		});
		s.on("ORDERPAY", new Handler() {
			public String handle(Request r) throws Fail {
				State st = r.server().store().area(State.class);
				Store.User u = r.user("UserID");
				for (Order o : st.orders) {
					if (o.orderNo.equals(r.body("OrderID")) && o.flowNo.equals(r.body("BusiFlowNo"))) {
						if (!o.userId.equals(u.userId)) {
							throw new Fail("订单不属于该用户");
						}
						if (o.paid) {
							throw new Fail("订单已支付");
						}
						if (u.balance.compareTo(o.amount) < 0) {
							throw new Fail("余额不足");
						}
						u.balance = u.balance.subtract(o.amount);
						o.paid = true;
						o.pnr = "PNR" + o.orderNo.substring(1);
						return Xml.els("status", "1", "paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
								"pnr", o.pnr);
					}
				}
				throw new Fail("订单不存在");
			}
		});
	}

	private static String text(Element e, String name) {
		org.w3c.dom.NodeList l = e.getElementsByTagName(name);
		return l.getLength() == 0 ? null : l.item(0).getTextContent();
	}
}
