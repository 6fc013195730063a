/*
 * Exercises SocketClient.sendMessage over loopback port 8099 in three cases. Against a
 * BusinessServer it returns an encoded reply that ZipStringDecoder turns back into XML. With
 * nothing listening it returns "-2". When the peer reads one byte and closes without answering, it
 * returns "-3". The last test lowers the shared static DallaLioApp.timeoutMillis and restores it
 * in finally.
 */
package com.dallalio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dallalio.DallaLioApp;

import stubs.server.BusinessServer;

/** The socket transport against the S1 stand-in: a full round trip and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class SocketClientTest {
	/**
	 * A command word, a space, then the XML. The server doesn't know NOSUCH, so it answers with
	 * errcode 1, names the command in errtext and echoes trade id t1.
	 */
	private static final String MSG = "NOSUCH <?xml version=\"1.0\" encoding=\"utf-8\"?><root><head><trade_id>t1</trade_id></head><body/></root>";

	@Test
	public void roundTripDecodesTheServersReply() throws Exception {
		BusinessServer server = new BusinessServer(8099);
		server.start();
		try {
			String reply = new SocketClient().sendMessage(RuntimeEnvironment.getApplication(), MSG);
			// The raw reply still ends with the "#end#\r\n" terminator before decoding.
			assertTrue(reply.endsWith("#end#\r\n"));
			String xml = ZipStringDecoder.decode(reply);
			assertTrue(xml, xml.contains("<trade_id>t1</trade_id><errcode>1</errcode><errtext>unknown command NOSUCH</errtext>"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void noServerGivesMinus2() {
		assertEquals("-2", new SocketClient().sendMessage(RuntimeEnvironment.getApplication(), MSG));
	}

	@Test
	public void serverClosingEarlyGivesMinus3() throws Exception {
		final ServerSocket ss = new ServerSocket();
		// Lets the port be bound again soon after the previous server on it closed.
		ss.setReuseAddress(true);
		ss.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8099));
		Thread t = new Thread() {
			public void run() {
				try {
					Socket s = ss.accept();
					// Reads a single byte so the client's send has begun, then closes without
					// replying.
					s.getInputStream().read();
					s.close();
				} catch (Exception e) {
					// test ends
				}
			}
		};
		t.start();
		int timeout = DallaLioApp.timeoutMillis;
		DallaLioApp.timeoutMillis = 1000;
		try {
			assertEquals("-3", new SocketClient().sendMessage(RuntimeEnvironment.getApplication(), MSG));
		} finally {
			// Restored even when the assertion fails, because other tests read the same static
			// field.
			DallaLioApp.timeoutMillis = timeout;
			ss.close();
			// Closing ss first makes a still-blocked accept throw, so the thread ends. The join is
			// capped at 5 s.
			t.join(5000);
		}
	}
}
