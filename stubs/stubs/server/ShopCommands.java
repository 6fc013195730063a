package stubs.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.w3c.dom.Element;

import stubs.files.PictureServer;

/**
 * Stand-in for the S1 business server's shop commands (rrwl map, goods and buying): GETMAPINFO,
 * GETGOODSINFOBYUSERID, GETHISTORYRECEIVE, BUYORDER. Shops, menus, goods, stock and orders are
 * kept in Shops, seeded from stubs/data/shops.properties; pictures are URLs on PictureServer.
 */
public class ShopCommands implements Commands {

	/** The shop area's state. Each row is a map of the data file's fields. */
	public static class Shops {
		public final List<Map<String, String>> shops, menus, types, goods, orders;
		private int nextOrder = 100001;

		public Shops() {
			Properties p = Store.data("shops.properties");
			shops = rows(p, "shop");
			menus = rows(p, "menu");
			types = rows(p, "type");
			goods = rows(p, "goods");
			orders = rows(p, "order");
		}

		static List<Map<String, String>> rows(Properties p, String prefix) {
			List<Map<String, String>> out = new ArrayList<Map<String, String>>();
			for (int n = 1;; n++) {
				String k = prefix + "." + n + ".";
				Map<String, String> row = new LinkedHashMap<String, String>();
				for (String key : p.stringPropertyNames()) {
					if (key.startsWith(k)) {
						row.put(key.substring(k.length()), p.getProperty(key));
					}
				}
				if (row.isEmpty()) {
					return out;
				}
				out.add(row);
			}
		}

		static Map<String, String> find(List<Map<String, String>> rows, String field, String value) {
			for (Map<String, String> r : rows) {
				if (value != null && value.equals(r.get(field))) {
					return r;
				}
			}
			return null;
		}

		public synchronized Map<String, String> goods(String id) {
			return find(goods, "id", id);
		}

		synchronized String newOrderNumber() {
			return "SO" + (nextOrder++);
		}
	}

	static Shops shops(Request r) {
		return r.server().store().area(Shops.class);
	}

	static Map<String, String> shop(Shops s, String userId) throws Fail {
		Map<String, String> shop = Shops.find(s.shops, "userid", userId);
		if (shop == null) {
			throw new Fail("店铺不存在");
		}
		return shop;
	}

	static double number(String text, String what) throws Fail {
		try {
			return Double.parseDouble(text);
		} catch (Exception e) {
			throw new Fail(what + "不正确");
		}
	}

	/** Great-circle distance in metres. */
	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
		double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	public void register(BusinessServer s) {
		s.on("GETMAPINFO", new Handler() {
			public String handle(Request r) throws Fail {
				r.user("strUserId");
				double lng = number(r.body("strLongitude"), "经度");
				double lat = number(r.body("strLatitude"), "纬度");
				double max = number(r.body("douMaxDistance"), "距离");
				Shops data = shops(r);
				StringBuilder info = new StringBuilder(), menus = new StringBuilder(), files = new StringBuilder();
				synchronized (data) {
					for (Map<String, String> shop : data.shops) {
						double d = distance(lat, lng, Double.parseDouble(shop.get("latitude")), Double.parseDouble(shop.get("longitude")));
						if (d > max) {
							continue;
						}
						String id = shop.get("userid");
						info.append(Xml.wrap("dt_ShopInfo", Xml.els("userid", id, "dealername", shop.get("dealername"),
								"distance", Math.round(d), "publisherlevel", shop.get("level"),
								"shoplongitude", shop.get("longitude"), "shoplatitude", shop.get("latitude"))));
						for (Map<String, String> m : data.menus) {
							if (id.equals(m.get("shop"))) {
								boolean image = "image".equals(m.get("kind"));
								menus.append(Xml.wrap("dt_ShopMenuInfo", Xml.els("shopmenuid", m.get("id"), "userid", id,
										"menuname", m.get("name"), image ? "imagedetail" : "textdetail",
										image ? PictureServer.url(m.get("detail")) : m.get("detail"))));
							}
						}
						files.append(Xml.wrap("dt_ShopFileInfo", Xml.els("fileid", "F" + id, "userid", id,
								"filename", PictureServer.url(shop.get("photo")), "filetype", "店铺图片")));
					}
				}
				return info.toString() + menus + files;
			}
		});
		s.on("GETGOODSINFOBYUSERID", new Handler() {
			public String handle(Request r) throws Fail {
				Shops data = shops(r);
				String id = shop(data, r.body("strUserId")).get("userid");
				StringBuilder types = new StringBuilder(), goods = new StringBuilder(), files = new StringBuilder();
				synchronized (data) {
					for (Map<String, String> t : data.types) {
						if (id.equals(t.get("shop"))) {
							types.append(Xml.wrap("dt_GoodsTypeInfo", Xml.els("goodstypeid", t.get("id"),
									"goodstypename", t.get("name"), "sort", t.get("sort"))));
						}
					}
					for (Map<String, String> g : data.goods) {
						if (id.equals(g.get("shop"))) {
							String gid = g.get("id");
							goods.append(Xml.wrap("dt_GoodsInfo", Xml.els("goodsid", gid, "goodsname", g.get("name"),
									"goodsprice", g.get("price"), "goodsdescription", g.get("description"), "sort", g.get("sort"),
									"discountsprice", g.get("discount"), "goodsflag", g.get("flag"), "goodstypename", g.get("type"))));
							files.append(Xml.wrap("dt_GoodsFile", Xml.els("fileid", "F" + gid, "goodsid", gid,
									"filename", PictureServer.url(g.get("image")), "sort", "1")));
							files.append(Xml.wrap("dt_GoodsMinFile", Xml.els("fileid", "S" + gid, "goodsid", gid,
									"filename", PictureServer.url(g.get("thumb")), "sort", "1")));
						}
					}
				}
				return types.toString() + goods + files;
			}
		});
		s.on("GETHISTORYRECEIVE", new Handler() {
			public String handle(Request r) throws Fail {
				String buyer = r.user("strUserId").userId;
				Shops data = shops(r);
				Set<String> seen = new LinkedHashSet<String>();
				StringBuilder sb = new StringBuilder();
				synchronized (data) {
					for (Map<String, String> o : data.orders) {
						String rec = Xml.els("receiveaddress", o.get("receiveaddress"), "receivename", o.get("receivename"),
								"receivephone", o.get("receivephone"));
						if (buyer.equals(o.get("buyer")) && seen.add(rec)) {
							sb.append(Xml.wrap("dt_ReceiveInfo", rec));
						}
					}
				}
				return sb.toString();
			}
		});
		s.on("BUYORDER", new Handler() {
			public String handle(Request r) throws Fail {
				String buyer = r.user("strBuyerUserId").userId;
				Shops data = shops(r);
				String seller = shop(data, r.body("strSellerUserId")).get("userid");
				for (String f : new String[] { "strReceiveAddress", "strReceiveName", "strReceivePhone" }) {
					if (r.body(f) == null || r.body(f).trim().length() == 0) {
						throw new Fail("收货信息不完整");
					}
				}
				Element details = (Element) r.bodyElement().getElementsByTagName("details").item(0);
				synchronized (data) {
					Map<String, Integer> wanted = new LinkedHashMap<String, Integer>();
					BigDecimal total = BigDecimal.ZERO;
					for (Element d : Request.children(details)) {
						Map<String, String> g = data.goods(text(d, "strGoodsId"));
						if (g == null || !seller.equals(g.get("shop"))) {
							throw new Fail("商品不存在");
						}
						int qty = (int) number(text(d, "intQuantity"), "数量");
						Integer before = wanted.get(g.get("id"));
						int sum = qty + (before == null ? 0 : before);
						if (qty <= 0 || sum > Integer.parseInt(g.get("stock"))) {
							throw new Fail("商品" + g.get("name") + "库存不足");
						}
						wanted.put(g.get("id"), sum);
						total = total.add(new BigDecimal(g.get("discount")).multiply(BigDecimal.valueOf(qty)));
					}
					if (wanted.isEmpty()) {
						throw new Fail("没有选择商品");
					}
					StringBuilder lines = new StringBuilder();
					for (Map.Entry<String, Integer> e : wanted.entrySet()) {
						Map<String, String> g = data.goods(e.getKey());
						g.put("stock", String.valueOf(Integer.parseInt(g.get("stock")) - e.getValue()));
						lines.append(lines.length() == 0 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
					}
					Map<String, String> order = new LinkedHashMap<String, String>();
					order.put("ordernum", data.newOrderNumber());
					order.put("buyer", buyer);
					order.put("seller", seller);
					order.put("goods", lines.toString());
					order.put("total", total.setScale(2).toPlainString());
					order.put("timelimit", r.body("dateTimeLimit"));
					order.put("isneednote", r.body("strIsNeedNote"));
					order.put("publishaddress", r.body("strPublishAddress"));
					order.put("publishname", r.body("strPublishName"));
					order.put("publishphone", r.body("strPublishPhone"));
					order.put("receiveaddress", r.body("strReceiveAddress"));
					order.put("receivename", r.body("strReceiveName"));
					order.put("receivephone", r.body("strReceivePhone"));
					order.put("buyerlongitude", r.body("strBuyerLongitude"));
					order.put("buyerlatitude", r.body("strBuyerLatitude"));
					data.orders.add(order);
					return Xml.wrap("dt_Order", Xml.el("ordernum", order.get("ordernum")));
				}
			}
		});
	}

	static String text(Element e, String name) {
		for (Element c : Request.children(e)) {
			if (c.getTagName().equals(name)) {
				return c.getTextContent();
			}
		}
		return null;
	}
}
