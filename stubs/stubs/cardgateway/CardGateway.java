package stubs.cardgateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;

import stubs.server.Store;

/**
 * Stand-in for the card-payment gateway (S5, POST http://m.payhost.example:8080/wirelessbusi/commenurl), not app
 * code. Request: form fields, funCode "pay" submits a card payment, any other funCode is the init request. Reply:
 * base64(UTF-8 XML) &lt;ump&gt;&lt;resultCode/&gt;&lt;resultMessage/&gt;...&lt;/ump&gt;, as the module's ResponseParser reads.
 * A billing service: it charges no card, so a valid payment answers UNPAID unless the test's own call
 * {@link #setPaid(String)} said that order is paid; the payments it answers paid it reports to S1's store
 * (Store.paid), as a gateway notifies the merchant. Pay types seed from stubs/data/cardgateway.properties.
 */
public class CardGateway {
	public static final String OK = "0000";
	public static final String UNPAID = "2001";
	public static final String BAD_TERMINAL = "2002";
	public static final String BAD_CARD = "2003";

	private final HttpServer server;
	private final Store merchant;
	private final List<String[]> payTypes = new ArrayList<>();
	private final Set<String> terminals = new HashSet<>();
	private final Set<String> paidOrders = new HashSet<>();
	private final List<Map<String, String>> payments = new ArrayList<>();
	private int seq;

	public CardGateway(int port, Store merchant) throws IOException {
		this.merchant = merchant;
		Properties p = new Properties();
		try (InputStream in = new FileInputStream("stubs/data/cardgateway.properties")) {
			p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		for (int i = 1; p.getProperty("paytype." + i) != null; i++) {
			payTypes.add(p.getProperty("paytype." + i).split("\\|"));
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/wirelessbusi/commenurl", this::handle);
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** The test's own call: the card payment of this order goes through. */
	public synchronized void setPaid(String tradeNo) {
		paidOrders.add(tradeNo);
	}

	/** Payments made so far: the request fields of each. */
	public synchronized List<Map<String, String>> payments() {
		return new ArrayList<>(payments);
	}

	private void handle(HttpExchange ex) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		ex.getRequestBody().transferTo(body);
		Map<String, String> form = new HashMap<>();
		for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String xml;
		synchronized (this) {
			xml = "pay".equals(form.get("funCode")) ? pay(form) : init(form);
		}
		byte[] reply = Base64.getEncoder().encode(("<ump>" + xml + "</ump>").getBytes(StandardCharsets.UTF_8));
		ex.sendResponseHeaders(200, reply.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(reply);
		}
	}

	private String init(Map<String, String> form) {
		String terminalId = form.get("terminalId");
		if (terminalId == null || !terminals.contains(terminalId)) {
			terminalId = String.format("T%06d", terminals.size() + 1);
			terminals.add(terminalId);
		}
		StringBuilder xml = new StringBuilder(result(OK, "成功"));
		xml.append(el("terminalId", terminalId)).append(el("umpSeq", String.valueOf(++seq)))
				.append(el("umpUuid", UUID.randomUUID().toString()));
		for (String[] t : payTypes) {
			xml.append("<payType payType=\"").append(t[0]).append("\" cardType=\"").append(t[1])
					.append("\" payDesc=\"").append(t[2]).append("\" productId=\"").append(t[3]).append("\">");
			for (String bank : t[4].split(",")) {
				String[] b = bank.split(":");
				xml.append("<bank code=\"").append(b[0]).append("\" name=\"").append(b[1]).append("\"/>");
			}
			xml.append("</payType>");
		}
		return xml.toString();
	}

	private String pay(Map<String, String> form) {
		if (!terminals.contains(form.get("terminalId"))) {
			return result(BAD_TERMINAL, "终端未登记");
		}
		boolean bankKnown = false;
		for (String[] t : payTypes) {
			bankKnown |= ("," + t[4]).contains("," + form.get("bankId") + ":");
		}
		if (!bankKnown || !form.getOrDefault("cardId", "").matches("\\d{12,19}")) {
			return result(BAD_CARD, "银行卡信息有误");
		}
		if (!paidOrders.contains(form.get("tradeNo"))) {
			return result(UNPAID, "支付未完成");
		}
		payments.add(form);
		merchant.paid(form.get("tradeNo"));
		return result(OK, "支付成功");
	}

	private static String result(String code, String message) {
		return el("resultCode", code) + el("resultMessage", message);
	}

	private static String el(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}
}
