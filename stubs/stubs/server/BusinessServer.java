/*
 * The constructor loads each class named in AREAS from this package, skips any that are absent,
 * and lets it register its handlers. start binds a loopback socket, where port 0 yields a free
 * port that getPort then reports, and serves each connection on its own daemon thread. answer runs
 * the handler found for the command while holding the store lock, so handlers from every area run
 * one at a time on shared state. A Fail becomes its errcode and errtext, and any other exception
 * becomes errcode 1.
 */
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import com.dallalio.util.DesCipher;

/**
 * Stand-in for the S1 business socket server: reads one request per
 * connection, lower-case DES-CBC hex (key = IV = DesCipher.DES_KEY) ending "#end#"; answers
 * base64(gzip(UTF-16LE XML)) + "#end#\r\n" and closes. Areas add commands through Commands classes.
 */
public class BusinessServer {
	static final String[] AREAS = { "AccountCommands", "HomeCommands", "BillCommands", "TopUpCommands",
			"FlightCommands", "GameCommands", "PersonalCommands", "ShopCommands", "TaskCommands", "QrCommands" };

	private final int port;
	private final Store store = new Store();
	private final Map<String, Handler> handlers = new HashMap<String, Handler>();
	private ServerSocket serverSocket;
	private Thread acceptThread;

	public BusinessServer(int port) {
		this.port = port;
		for (String name : AREAS) {
			Class<?> c;
			try {
				c = Class.forName("stubs.server." + name);
			} catch (ClassNotFoundException e) {
				continue;
			}
			try {
				((Commands) c.getDeclaredConstructor().newInstance()).register(this);
			} catch (Exception e) {
				throw new IllegalStateException("cannot load " + name, e);
			}
		}
	}

	public Store store() {
		return store;
	}

	public synchronized void on(String command, Handler h) {
		handlers.put(command, h);
	}

	public int getPort() {
		return serverSocket == null ? port : serverSocket.getLocalPort();
	}

	public synchronized void start() throws java.io.IOException {
		serverSocket = new ServerSocket();
		serverSocket.setReuseAddress(true);
		serverSocket.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		final ServerSocket ss = serverSocket;
		acceptThread = new Thread("S1 stand-in") {
			public void run() {
				while (!ss.isClosed()) {
					try {
						final Socket s = ss.accept();
						Thread t = new Thread("S1 connection") {
							public void run() {
								serve(s);
							}
						};
						t.setDaemon(true);
						t.start();
					} catch (Exception e) {
						// closed by stop()
					}
				}
			}
		};
		acceptThread.setDaemon(true);
		acceptThread.start();
	}

	public void stop() {
		try {
			if (serverSocket != null) {
				serverSocket.close();
			}
			if (acceptThread != null) {
				acceptThread.join(5000);
			}
		} catch (Exception e) {
			// stopping anyway
		}
	}

	private void serve(Socket s) {
		try {
			s.setSoTimeout(30000);
			InputStream in = s.getInputStream();
			StringBuilder text = new StringBuilder();
			int c;
			while (!endsWith(text, "#end#") && (c = in.read()) != -1) {
				text.append((char) c);
			}
			if (!endsWith(text, "#end#")) {
				return;
			}
			String message = decrypt(text.substring(0, text.length() - 5).trim());
			OutputStream out = s.getOutputStream();
			out.write((encode(answer(message)) + "#end#\r\n").getBytes(StandardCharsets.US_ASCII));
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				s.close();
			} catch (Exception e) {
				// done
			}
		}
	}

	private static boolean endsWith(StringBuilder sb, String end) {
		return sb.length() >= end.length() && sb.substring(sb.length() - end.length()).equals(end);
	}

	/** The reply XML for one decrypted message. */
	String answer(String message) {
		String tradeId = "";
		String code = "0";
		String text = "";
		String body = "";
		try {
			Request r = new Request(this, message);
			tradeId = r.head("trade_id");
			Handler h;
			synchronized (this) {
				h = handlers.get(r.command());
			}
			if (h == null) {
				throw new Fail("unknown command " + r.command());
			}
			synchronized (store) {
				body = h.handle(r);
			}
			text = r.message();
		} catch (Fail f) {
			code = f.code();
			text = f.text();
		} catch (Exception e) {
			code = "1";
			text = "server error: " + e;
		}
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root><head>" + Xml.el("trade_id", tradeId)
				+ Xml.el("errcode", code) + Xml.el("errtext", text) + "<other_trade_id/></head><body>"
				+ (body == null ? "" : body) + "</body></root>";
	}

	static String decrypt(String hex) throws Exception {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		byte[] key = DesCipher.DES_KEY.getBytes("UTF-8");
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(key));
		return new String(cipher.doFinal(data), "UTF-8");
	}

	static String encode(String xml) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream gz = new GZIPOutputStream(bytes);
		gz.write(xml.getBytes("UTF-16LE"));
		gz.close();
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}
}
