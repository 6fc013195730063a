package stubs.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.TreeMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.files.PictureServer;

/**
 * Stand-in for the S1 business server's errand-task, order and profile commands (rrwl):
 * GETTASKTYPE, PUBLISHTASK, UPDATETASK, GETTASKINFOBYUSERID, GETTASKDETAIL, CANCELTASK,
 * REFUSEDSIGNTASK, APPRAISALTASK, ASSIGNTASK, CONFIRMTASK; GETORDERINFOBYUSERID, GETORDERDETAIL,
 * CANCELORDER, CANCELORDERGOODS, REFUSEDSIGNORDER, APPRAISALORDER; GETUSERINFOBYUSERID,
 * UPDATEMYINFO, UPDATEUSERFACE. Tasks are kept in Tasks (seeded from stubs/data/tasks.properties);
 * orders are the shop stand-in's orders (ShopCommands.Shops); the caller is the user of the
 * session in the head's app_userid; uploaded pictures are served by PictureServer.
 */
public class TaskCommands implements Commands {
	static final String WAITING = "等待他人接受任务", ACCEPTED = "任务已经接受", DONE = "完成", REFUSED = "拒绝签收",
			CANCELLED = "任务取消";
	static final String ORDER_WAITING = "等待卖家确定接受", ORDER_ACCEPTED = "订单已经接受", ORDER_CANCELLED = "订单取消";

	/** The task area's state; rows are maps of the data file's fields. */
	public static class Tasks {
		public final List<Map<String, String>> firstTypes, secondTypes, tasks, applicants;
		public final Map<String, List<String[]>> states = new LinkedHashMap<String, List<String[]>>();
		private int next = 100101;

		public Tasks(Store store) {
			Properties p = Store.data("tasks.properties");
			firstTypes = ShopCommands.Shops.rows(p, "first");
			secondTypes = ShopCommands.Shops.rows(p, "second");
			tasks = ShopCommands.Shops.rows(p, "task");
			applicants = ShopCommands.Shops.rows(p, "apply");
			for (Map<String, String> t : tasks) {
				state(t.get("ordernum"), t.get("status"), t.get("publishdate"));
			}
			ShopCommands.Shops shops = store.area(ShopCommands.Shops.class);
			synchronized (shops) {
				shops.orders.addAll(ShopCommands.Shops.rows(p, "order"));
			}
		}

		synchronized void state(String orderNum, String state, String time) {
			if (!states.containsKey(orderNum)) {
				states.put(orderNum, new ArrayList<String[]>());
			}
			states.get(orderNum).add(new String[] { state, time });
		}

		public synchronized Map<String, String> task(String orderNum) {
			return ShopCommands.Shops.find(tasks, "ordernum", orderNum);
		}

		synchronized String newNumber(String prefix) {
			return prefix + (next++);
		}
	}

	static Tasks tasks(Request r) {
		return r.server().store().area(Tasks.class);
	}

	static String now() {
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
	}

	/** The caller: the user of the head's session. */
	static Store.User me(Request r) throws Fail {
		Store.User u = r.server().store().session(r.head("app_userid"));
		if (u == null) {
			throw new Fail("请先登录");
		}
		return u;
	}

	static String required(Request r, String field, String what) throws Fail {
		String v = r.body(field);
		if (v == null || v.trim().length() == 0) {
			throw new Fail("请填写" + what);
		}
		return v.trim();
	}

	/** The caller's own task of the body's strOrderNum. */
	static Map<String, String> myTask(Request r) throws Fail {
		Map<String, String> t = tasks(r).task(r.body("strOrderNum"));
		if (t == null) {
			throw new Fail("任务不存在");
		}
		if (!me(r).userId.equals(t.get("publisher"))) {
			throw new Fail("不是您发布的任务");
		}
		return t;
	}

	static void status(Request r, Map<String, String> t, String from, String to, String refusal) throws Fail {
		if (!from.equals(t.get("status"))) {
			throw new Fail(refusal);
		}
		t.put("status", to);
		tasks(r).state(t.get("ordernum"), to, now());
	}

	static String typeName(List<Map<String, String>> types, String id) throws Fail {
		Map<String, String> t = ShopCommands.Shops.find(types, "id", id);
		if (t == null) {
			throw new Fail("任务类型不存在");
		}
		return t.get("name");
	}

	/** Reads the task fields of a PUBLISHTASK / UPDATETASK body into the row, checking the rules. */
	static void readTask(Request r, Map<String, String> t) throws Fail {
		Tasks data = tasks(r);
		String first = r.body("strFirstTypeId"), second = r.body("strSecondTypeId");
		typeName(data.firstTypes, first);
		typeName(data.secondTypes, second);
		if (!first.equals(ShopCommands.Shops.find(data.secondTypes, "id", second).get("first"))) {
			throw new Fail("任务类型不存在");
		}
		double goods = ShopCommands.number(r.body("douGoodsPrice"), "商品价格");
		double fee = ShopCommands.number(r.body("douTaskPrice"), "代购费");
		if (goods < 0 || fee <= 0) {
			throw new Fail("价格不正确");
		}
		String limit = required(r, "dateTimeLimit", "时限");
		try {
			if (new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(limit).getTime() <= System.currentTimeMillis()) {
				throw new Fail("时限已过");
			}
		} catch (java.text.ParseException e) {
			throw new Fail("时限不正确");
		}
		t.put("firsttypeid", first);
		t.put("secondtypeid", second);
		t.put("description", required(r, "strDescription", "任务描述"));
		t.put("goodsprice", r.body("douGoodsPrice"));
		t.put("taskprice", r.body("douTaskPrice"));
		t.put("timelimit", limit);
		t.put("isneednote", "是".equals(r.body("strIsNeedNote")) ? "是" : "否");
		t.put("publishname", required(r, "strPublishName", "联系人"));
		t.put("publishphone", required(r, "strPublishPhone", "联系电话"));
		t.put("publishaddress", required(r, "strPublishAddress", "联系地址"));
		t.put("receivename", required(r, "strReceiveName", "接收人"));
		t.put("receivephone", required(r, "strReceivePhone", "接收人电话"));
		t.put("receiveaddress", required(r, "strReceiveAddress", "接收地址"));
		t.put("publishlongitude", r.body("strPublishLongitude"));
		t.put("publishlatitude", r.body("strPublishLatitude"));
		t.put("files", files(r, t.get("ordernum")));
	}

	/** Joins the base64 chunks of each listed file, keeps the pictures, returns their names. */
	static String files(Request r, String orderNum) throws Fail {
		Map<String, TreeMap<Integer, String>> chunks = new LinkedHashMap<String, TreeMap<Integer, String>>();
		Map<String, String> ext = new LinkedHashMap<String, String>();
		NodeList details = r.bodyElement().getElementsByTagName("filedetail");
		for (int i = 0; i < details.getLength(); i++) {
			Element d = (Element) details.item(i);
			String id = ShopCommands.text(d, "strId");
			if (!chunks.containsKey(id)) {
				chunks.put(id, new TreeMap<Integer, String>());
			}
			chunks.get(id).put((int) ShopCommands.number(ShopCommands.text(d, "intSort"), "图片"), ShopCommands.text(d, "strFileData"));
			ext.put(id, ShopCommands.text(d, "strFileExtension"));
		}
		StringBuilder names = new StringBuilder();
		for (String id : r.bodyAll("strFileName")) {
			if (!chunks.containsKey(id)) {
				throw new Fail("图片数据不完整");
			}
			StringBuilder b64 = new StringBuilder();
			for (String part : chunks.get(id).values()) {
				b64.append(part);
			}
			String name = orderNum + "_" + id + "." + ext.get(id);
			try {
				PictureServer.put(name, Base64.getMimeDecoder().decode(b64.toString()));
			} catch (IllegalArgumentException e) {
				throw new Fail("图片数据不完整");
			}
			names.append(names.length() == 0 ? "" : ",").append(name);
		}
		return names.toString();
	}

	static String code() {
		return String.valueOf(100000 + new Random().nextInt(900000));
	}

	static String taskXml(Tasks data, Map<String, String> t) throws Fail {
		StringBuilder sb = new StringBuilder(Xml.wrap("dt_TaskInfo", Xml.els("ordernum", t.get("ordernum"),
				"description", t.get("description"), "goodsprice", t.get("goodsprice"), "taskprice", t.get("taskprice"),
				"timelimit", t.get("timelimit"), "validcode", t.get("validcode"), "receiveaddress", t.get("receiveaddress"),
				"receivename", t.get("receivename"), "receivephone", t.get("receivephone"), "publishdate", t.get("publishdate"),
				"status", t.get("status"), "acceptassess", value(t, "acceptassess"), "publishassess", value(t, "publishassess"),
				"firsttypename", typeName(data.firstTypes, t.get("firsttypeid")), "firsttypeid", t.get("firsttypeid"),
				"secondtypename", typeName(data.secondTypes, t.get("secondtypeid")), "secondtypeid", t.get("secondtypeid"),
				"serialnumber", t.get("serialnumber"), "flownumber", t.get("flownumber"), "isneednote", t.get("isneednote"),
				"publishaddress", t.get("publishaddress"), "publishname", t.get("publishname"),
				"publishphone", t.get("publishphone"))));
		String num = t.get("ordernum");
		for (String[] s : data.states.get(num)) {
			sb.append(Xml.wrap("dt_State", Xml.els("stateid", num + s[1], "state", s[0], "intime", s[1], "ordernum", num)));
		}
		if (t.get("files") != null && t.get("files").length() > 0) {
			for (String f : t.get("files").split(",")) {
				sb.append(Xml.wrap("dt_TaskFileInfo", Xml.els("fileid", f, "ordernum", num, "filename", PictureServer.url(f))));
			}
		}
		for (Map<String, String> a : data.applicants) {
			if (num.equals(a.get("task")) && WAITING.equals(t.get("status"))) {
				sb.append(Xml.wrap("dt_ApplyUserInfo", Xml.els("recordid", a.get("recordid"), "applydate", a.get("applydate"),
						"distance", a.get("distance"), "applyface", PictureServer.url(a.get("face")),
						"applyusername", a.get("user"), "applyuserid", a.get("user"), "goodsprice", a.get("goodsprice"),
						"recipientlevel", "1", "taskprice", a.get("taskprice"), "timelimit", t.get("timelimit"))));
			}
		}
		return sb.toString();
	}

	static String value(Map<String, String> row, String field) {
		return row.get(field) == null ? "0" : row.get(field);
	}

	/** Seeds the fields an order from BUYORDER lacks. */
	static Map<String, String> order(Map<String, String> o) {
		if (o.get("status") == null) {
			o.put("status", ORDER_WAITING);
			o.put("buyerdate", now());
			o.put("validcode", code());
		}
		return o;
	}

	/** The caller's own order of the body's strOrderNum. */
	static Map<String, String> myOrder(Request r) throws Fail {
		Map<String, String> o = ShopCommands.Shops.find(ShopCommands.shops(r).orders, "ordernum", r.body("strOrderNum"));
		if (o == null || !me(r).userId.equals(o.get("buyer"))) {
			throw new Fail("订单不存在");
		}
		return order(o);
	}

	static void orderStatus(Map<String, String> o, String from, String to, String refusal) throws Fail {
		if (!from.equals(o.get("status"))) {
			throw new Fail(refusal);
		}
		o.put("status", to);
	}

	static void appraisal(Request r, Map<String, String> row, String field) throws Fail {
		for (String f : new String[] { "intQuality", "intAttitude", "intSpeed" }) {
			int v = (int) ShopCommands.number(r.body(f), "评价");
			if (v < 1 || v > 5) {
				throw new Fail("请为每一项评分");
			}
		}
		if (!DONE.equals(row.get("status")) || "1".equals(row.get(field))) {
			throw new Fail("不能评价");
		}
		row.put(field, "1");
		row.put("appraisal", r.body("intQuality") + "," + r.body("intAttitude") + "," + r.body("intSpeed"));
	}

	public void register(BusinessServer s) {
		s.on("GETTASKTYPE", new Handler() {
			public String handle(Request r) throws Fail {
				Tasks data = tasks(r);
				StringBuilder sb = new StringBuilder();
				for (Map<String, String> t : data.firstTypes) {
					sb.append(Xml.wrap("dt_FirstType", Xml.els("firsttypeid", t.get("id"), "firsttypename", t.get("name"), "sort", t.get("sort"))));
				}
				for (Map<String, String> t : data.secondTypes) {
					sb.append(Xml.wrap("dt_SecondType", Xml.els("secondtypeid", t.get("id"), "secondtypename", t.get("name"), "firsttypeid", t.get("first"))));
				}
				return sb.toString();
			}
		});
		s.on("PUBLISHTASK", new Handler() {
			public String handle(Request r) throws Fail {
				Tasks data = tasks(r);
				if (!me(r).userId.equals(r.body("strPublishUserId"))) {
					throw new Fail("请先登录");
				}
				Map<String, String> t = new LinkedHashMap<String, String>();
				t.put("ordernum", data.newNumber("T"));
				readTask(r, t);
				t.put("publisher", me(r).userId);
				t.put("publishdate", now());
				t.put("status", WAITING);
				t.put("validcode", code());
				t.put("serialnumber", data.newNumber("S"));
				t.put("flownumber", data.newNumber("F"));
				synchronized (data) {
					data.tasks.add(t);
				}
				data.state(t.get("ordernum"), WAITING, t.get("publishdate"));
				return Xml.wrap("dt_Order", Xml.el("ordernum", t.get("ordernum")));
			}
		});
		s.on("UPDATETASK", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> t = myTask(r);
				if (!WAITING.equals(t.get("status")) || !t.get("serialnumber").equals(r.body("strSerialNumber"))) {
					throw new Fail("任务不能修改");
				}
				for (Map<String, String> a : tasks(r).applicants) {
					if (t.get("ordernum").equals(a.get("task"))) {
						throw new Fail("已经有申请者，不能编辑");
					}
				}
				Map<String, String> edited = new LinkedHashMap<String, String>(t);
				readTask(r, edited);
				t.putAll(edited);
				return "";
			}
		});
		s.on("GETTASKINFOBYUSERID", new Handler() {
			public String handle(Request r) throws Fail {
				String me = me(r).userId;
				if (!me.equals(r.body("strUserId"))) {
					throw new Fail("请先登录");
				}
				Tasks data = tasks(r);
				StringBuilder sb = new StringBuilder();
				synchronized (data) {
					for (Map<String, String> t : data.tasks) {
						if (!me.equals(t.get("publisher"))) {
							continue;
						}
						boolean applied = ShopCommands.Shops.find(data.applicants, "task", t.get("ordernum")) != null;
						// validcode: what My tasks draws as the task's QR, the text the scanner signs it by
						sb.append(Xml.wrap("dt_TaskInfo", Xml.els("ordernum", t.get("ordernum"), "description", t.get("description"),
								"goodsprice", t.get("goodsprice"), "taskprice", t.get("taskprice"), "timelimit", t.get("timelimit"),
								"validcode", "SIGNTASK:" + t.get("ordernum") + ":" + t.get("validcode"), "status", t.get("status"),
								"publishdate", t.get("publishdate"), "publishassess", value(t, "publishassess"),
								"acceptassess", value(t, "acceptassess"), "isexistapply", applied ? "是" : "否")));
					}
				}
				return sb.toString();
			}
		});
		s.on("GETTASKDETAIL", new Handler() {
			public String handle(Request r) throws Fail {
				return taskXml(tasks(r), myTask(r));
			}
		});
		s.on("CANCELTASK", new Handler() {
			public String handle(Request r) throws Fail {
				status(r, myTask(r), WAITING, CANCELLED, "任务已被接受，不能取消");
				return "";
			}
		});
		s.on("REFUSEDSIGNTASK", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> t = myTask(r);
				status(r, t, ACCEPTED, REFUSED, "任务不能拒签");
				t.put("refusedreason", r.body("strRefusedReason"));
				return "";
			}
		});
		s.on("APPRAISALTASK", new Handler() {
			public String handle(Request r) throws Fail {
				appraisal(r, myTask(r), "publishassess");
				return "";
			}
		});
		s.on("ASSIGNTASK", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> t = myTask(r);
				Map<String, String> a = ShopCommands.Shops.find(tasks(r).applicants, "recordid", r.body("strRecordId"));
				if (a == null || !t.get("ordernum").equals(a.get("task"))) {
					throw new Fail("申请者不存在");
				}
				status(r, t, WAITING, ACCEPTED, "任务已被接受");
				t.put("assignee", a.get("user"));
				return "";
			}
		});
		s.on("CONFIRMTASK", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> t = myTask(r);
				status(r, t, ACCEPTED, DONE, "任务还不能确认完成");
				t.put("signdate", now());
				return Xml.wrap("dt_Order", Xml.el("ordernum", t.get("ordernum")));
			}
		});
		s.on("GETORDERINFOBYUSERID", new Handler() {
			public String handle(Request r) throws Fail {
				String me = me(r).userId;
				ShopCommands.Shops shops = ShopCommands.shops(r);
				StringBuilder sb = new StringBuilder();
				synchronized (shops) {
					for (Map<String, String> o : shops.orders) {
						if (me.equals(o.get("buyer")) && o.get("ordernum") != null) {
							order(o);
							String first = o.get("goods").split(",")[0].split(":")[0];
							sb.append(Xml.wrap("dt_OrderInfo", Xml.els("ordernum", o.get("ordernum"),
									"goodsname", shops.goods(first).get("name"), "goodsprice", o.get("total"),
									"timelimit", o.get("timelimit"), "validcode", value(o, "validcode"), "status", o.get("status"),
									"buyerdate", o.get("buyerdate"), "buyerassess", value(o, "buyerassess"),
									"sellerassess", value(o, "sellerassess"))));
						}
					}
				}
				return sb.toString();
			}
		});
		s.on("GETORDERDETAIL", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> o = myOrder(r);
				ShopCommands.Shops shops = ShopCommands.shops(r);
				StringBuilder sb = new StringBuilder(Xml.wrap("dt_OrderInfo", Xml.els("ordernum", o.get("ordernum"),
						"goodsprice", o.get("total"), "timelimit", o.get("timelimit"), "buyerdate", o.get("buyerdate"),
						"receiveaddress", o.get("receiveaddress"), "receivename", o.get("receivename"),
						"receivephone", o.get("receivephone"), "status", o.get("status"), "buyerassess", value(o, "buyerassess"),
						"sellerassess", value(o, "sellerassess"), "validcode", value(o, "validcode"))));
				StringBuilder files = new StringBuilder();
				for (String line : o.get("goods").split(",")) {
					Map<String, String> g = shops.goods(line.split(":")[0]);
					sb.append(Xml.wrap("dt_GoodsInfo", Xml.els("goodsid", g.get("id"), "buyprice", g.get("discount"),
							"quantity", line.split(":")[1], "goodsname", g.get("name"), "goodsdescription", g.get("description"),
							"goodsprice", g.get("price"), "discountsprice", g.get("discount"), "goodsflag", g.get("flag"))));
					files.append(Xml.wrap("dt_GoodsFileInfo", Xml.els("fileid", "F" + g.get("id"), "goodsid", g.get("id"),
							"filename", PictureServer.url(g.get("thumb")))));
				}
				sb.append(files).append(Xml.wrap("dt_State", Xml.els("stateid", o.get("ordernum"), "state", o.get("status"),
						"intime", o.get("buyerdate"), "ordernum", o.get("ordernum"))));
				return sb.toString();
			}
		});
		s.on("CANCELORDER", new Handler() {
			public String handle(Request r) throws Fail {
				orderStatus(myOrder(r), ORDER_WAITING, ORDER_CANCELLED, "订单已被接受，不能取消");
				return "";
			}
		});
		s.on("CANCELORDERGOODS", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> o = myOrder(r);
				if (!ORDER_WAITING.equals(o.get("status"))) {
					throw new Fail("订单已被接受，不能取消");
				}
				String id = r.body("strGoodsId");
				StringBuilder rest = new StringBuilder();
				String removed = null;
				for (String line : o.get("goods").split(",")) {
					if (removed == null && line.split(":")[0].equals(id)) {
						removed = line;
					} else {
						rest.append(rest.length() == 0 ? "" : ",").append(line);
					}
				}
				if (removed == null) {
					throw new Fail("商品不存在");
				}
				Map<String, String> g = ShopCommands.shops(r).goods(id);
				int qty = Integer.parseInt(removed.split(":")[1]);
				g.put("stock", String.valueOf(Integer.parseInt(g.get("stock")) + qty));
				o.put("total", new java.math.BigDecimal(o.get("total")).subtract(new java.math.BigDecimal(g.get("discount"))
						.multiply(java.math.BigDecimal.valueOf(qty))).setScale(2).toPlainString());
				if (rest.length() == 0) {
					o.put("status", ORDER_CANCELLED);
				} else {
					o.put("goods", rest.toString());
				}
				return "";
			}
		});
		s.on("REFUSEDSIGNORDER", new Handler() {
			public String handle(Request r) throws Fail {
				Map<String, String> o = myOrder(r);
				orderStatus(o, ORDER_ACCEPTED, REFUSED, "订单不能拒签");
				o.put("refusedreason", r.body("strRefusedReason"));
				return "";
			}
		});
		s.on("APPRAISALORDER", new Handler() {
			public String handle(Request r) throws Fail {
				appraisal(r, myOrder(r), "buyerassess");
				return "";
			}
		});
		s.on("GETUSERINFOBYUSERID", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = r.user("strUserId");
				String face = u.info.get("userface");
				return Xml.wrap("dt_UserInfo", Xml.els("publisherlevel", value(u.info, "userlevel"), "recipientlevel",
						value(u.info, "userlevel"))) + (face == null || face.length() == 0 ? ""
						: Xml.wrap("dt_UserFileInfo", Xml.els("fileid", "FACE" + u.userId, "filename", face, "filetype", "用户图像")));
			}
		});
		s.on("UPDATEMYINFO", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = me(r);
				if (!u.userId.equals(r.body("strUserId"))) {
					throw new Fail("请先登录");
				}
				String id = r.body("strCertifyNo");
				if (id.length() > 0 && !id.matches("\\d{15}|\\d{17}[\\dXx]")) {
					throw new Fail("身份证号码不正确");
				}
				String phone = r.body("strPhone");
				if (phone.length() > 0 && !phone.matches("1\\d{10}")) {
					throw new Fail("手机号码不正确");
				}
				u.info.put("dealername", r.body("strDealerName"));
				u.info.put("dealeraddress", r.body("strDealerAddress"));
				u.info.put("certifyno", id);
				u.phone = phone;
				return "";
			}
		});
		s.on("UPDATEUSERFACE", new Handler() {
			public String handle(Request r) throws Fail {
				Store.User u = me(r);
				if (!u.userId.equals(r.body("strUserId"))) {
					throw new Fail("请先登录");
				}
				StringBuilder b64 = new StringBuilder();
				TreeMap<Integer, String> parts = new TreeMap<Integer, String>();
				for (Element d : Request.children(r.bodyElement())) {
					if (d.getTagName().equals("filedetail")) {
						parts.put((int) ShopCommands.number(ShopCommands.text(d, "intSort"), "图片"), ShopCommands.text(d, "strFileData")
								+ "\n" + ShopCommands.text(d, "strFileExtension"));
					}
				}
				if (parts.isEmpty()) {
					throw new Fail("图片数据不完整");
				}
				String ext = "";
				for (String p : parts.values()) {
					b64.append(p.substring(0, p.lastIndexOf('\n')));
					ext = p.substring(p.lastIndexOf('\n') + 1);
				}
				String name = "face_" + u.userId + "_" + r.body("strFaceFile") + "." + ext;
				try {
					PictureServer.put(name, Base64.getMimeDecoder().decode(b64.toString()));
				} catch (IllegalArgumentException e) {
					throw new Fail("图片数据不完整");
				}
				u.info.put("userface", PictureServer.url(name));
				r.setMessage(PictureServer.url(name));
				return "";
			}
		});
	}
}
