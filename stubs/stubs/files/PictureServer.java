package stubs.files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import stubs.server.Store;

/**
 * Stand-in for the picture host (S4) that S1 replies point at: serves the files of
 * stubs/data/pictures over HTTP at /pictures/&lt;name&gt; on loopback.
 */
public class PictureServer {
	public static final int DEFAULT_PORT = 8097;
	private static int currentPort = DEFAULT_PORT;
	/** Pictures uploaded through S1 (task pictures, avatars), served before the files. */
	private static final java.util.Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<String, byte[]>();
	private final HttpServer server;

	public PictureServer(int port) throws java.io.IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/pictures/", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				String name = ex.getRequestURI().getPath().substring("/pictures/".length());
				File f = new File(new File(Store.dataDir(), "pictures"), name);
				byte[] data = uploads.get(name);
				if (data == null && (name.contains("/") || !f.isFile())) {
					ex.sendResponseHeaders(404, -1);
				} else {
					if (data == null) {
						data = Files.readAllBytes(f.toPath());
					}
					ex.getResponseHeaders().set("Content-Type", "image/png");
					ex.sendResponseHeaders(200, data.length);
					OutputStream out = ex.getResponseBody();
					out.write(data);
					out.close();
				}
				ex.close();
			}
		});
	}

	public void start() {
		server.start();
		currentPort = server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	/** Keeps an uploaded picture under the name. */
	public static void put(String name, byte[] data) {
		uploads.put(name, data);
	}

	/** The URL of a picture on the running server (the default port when none runs). */
	public static String url(String name) {
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + currentPort + "/pictures/" + name;
	}
}
