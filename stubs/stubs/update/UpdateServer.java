package stubs.update;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubs.server.Store;

/**
 * Stand-in for the update file host (S3): serves /files/update_version.txt (a JSON
 * array whose first element names the version on offer) and /files/app.apk over plain HTTP on
 * loopback. The offer is seeded from stubs/data/update.properties; publish() changes it.
 */
public class UpdateServer {
	private final int port;
	private HttpServer server;
	private int verCode;
	private String verName;
	private byte[] apk;

	public UpdateServer(int port) {
		this.port = port;
		Properties p = Store.data("update.properties");
		try {
			publish(Integer.parseInt(p.getProperty("verCode", "0")), p.getProperty("verName", ""),
					Files.readAllBytes(new File(Store.dataDir(), p.getProperty("apk", "update-app.apk")).toPath()));
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Offers a version: its code, name and apk file. */
	public synchronized void publish(int verCode, String verName, byte[] apk) {
		this.verCode = verCode;
		this.verName = verName;
		this.apk = apk;
	}

	public void start() throws java.io.IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/files/", new HttpHandler() {
			public void handle(HttpExchange x) throws java.io.IOException {
				byte[] body;
				String type;
				synchronized (UpdateServer.this) {
					String path = x.getRequestURI().getPath();
					if (path.equals("/files/update_version.txt")) {
						body = ("[{\"verCode\":\"" + verCode + "\",\"verName\":\"" + verName + "\"}]")
								.getBytes(StandardCharsets.UTF_8);
						type = "text/plain; charset=utf-8";
					} else if (path.equals("/files/app.apk")) {
						body = apk;
						type = "application/vnd.android.package-archive";
					} else {
						body = null;
						type = null;
					}
				}
				if (body == null) {
					x.sendResponseHeaders(404, -1);
				} else {
					x.getResponseHeaders().set("Content-Type", type);
					x.sendResponseHeaders(200, body.length);
					OutputStream out = x.getResponseBody();
					out.write(body);
					out.close();
				}
				x.close();
			}
		});
		server.start();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}
}
