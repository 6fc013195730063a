package com.dallalio.crypto;

import android.content.Context;
import android.os.Handler;

import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

import java.util.UUID;

/**
 * Sends a named server command whose body is a list of &lt;name&gt;value&lt;/name&gt; parameters.
 * Callers set the header, the parameter names and their values, then call request(); the raw reply
 * (or a "-n" error code from SocketClient) reaches handler as what + String obj.
 */
public class ApiClient {

	/**
	 * Static shared state: set header, names and values, then call request, with no other call
	 * between them on any thread.
	 */
	private static HeaderRequest header = new HeaderRequest();
	private static String[] names = new String[0];
	private static String[] values = new String[0];

	public static void setHeaders(String commandId, String inModeCode, String acctIdOutcall, String appUserId) {
		header = new HeaderRequest();
		header.setCommandId(commandId);
		header.setInModeCode(inModeCode);
		header.setAcctIdOutcall(acctIdOutcall);
		header.setAppUserId(appUserId);
	}

	public static void setParamNames(String... paramNames) {
		names = paramNames;
	}

	public static void setParamValues(String... paramValues) {
		values = paramValues;
	}

	public static void request(final Context context, String command, final int what, final Handler handler) {
		// Each request gets a fresh random trade id.
		header.setTradeId(UUID.randomUUID().toString());
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			// A missing or null value becomes an empty element, so values may be shorter than
			// names.
			String value = i < values.length && values[i] != null ? values[i] : "";
			// & is escaped first so the entities added for < and > are not escaped again; names
			// are not escaped.
			body.append('<').append(names[i]).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(names[i]).append('>');
		}
		final String message = command + " <?xml version=\"1.0\" encoding=\"utf-8\"?><root>" + header.toXml()
				+ "<body>" + body + "</body></root>";
		// Cleared after every request, so each call must set names and values again.
		names = new String[0];
		values = new String[0];
		new Thread(new Runnable() {
			@Override
			public void run() {
				// One new thread per call; handler receives the reply on its own thread.
				String reply = new SocketClient().sendMessage(context, message);
				if (handler != null) {
					handler.obtainMessage(what, reply).sendToTarget();
				}
			}
		}).start();
	}
}
