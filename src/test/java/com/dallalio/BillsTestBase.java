package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.parse.XmlParsers;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.LoginRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;
import com.dallalio.util.ZipStringDecoder;

import stubs.server.BusinessServer;
import stubs.server.Store;

/** The S1 stand-in on loopback and a user logged in through the app's own login request. */
public abstract class BillsTestBase {
	protected BusinessServer server;

	@Before
	public void startServerAndLogIn() throws Exception {
		// the app's port is fixed; wait while another run on this machine holds it
		for (long end = System.currentTimeMillis() + 120000;; Thread.sleep(500)) {
			server = new BusinessServer(8099);
			try {
				server.start();
				break;
			} catch (java.net.BindException e) {
				// Retries every 500 ms and fails after 120 s.
				assertTrue("port 8099 busy", System.currentTimeMillis() < end);
			}
		}
		HeaderRequest h = new HeaderRequest();
		h.setCommandId("");
		h.setInModeCode("");
		h.setAcctIdOutcall("");
		h.setAppUserId("");
		LoginRequest l = new LoginRequest();
		l.setUserName("13800000001");
		// Encrypted with the app's DesEncryptor, the form the server stores passwords in.
		l.setUserPwd(DesEncryptor.encryptParam("123456"));
		l.setUserMac("");
		l.setUserIp("");
		l.setNoticeType("");
		// Logs in through the socket client, not the screens, so each test starts logged in.
		String reply = new SocketClient().sendMessage(DallaLioApp.getInstance(), RequestBuilder.buildIosPhoneLogin(h, l));
		// The reply is decoded before parsing, and the user info comes from parseSession's
		// fullBill.
		DallaLioApp.getInstance().setUserInfo(XmlParsers.parseSession(ZipStringDecoder.decode(reply)).fullBill);
		// Set by hand, since the login screen that would set it is not used.
		DallaLioApp.getInstance().setLoggedIn(true);
	}

	@After
	public void stopServer() {
		com.dallalio.Settle.appThreads();
		server.stop();
	}

	/**
	 * The same user logged in above.
	 */
	protected Store.User user() {
		return server.store().user("13800000001");
	}

	/** Runs the main looper until cond holds (the app's worker threads post their replies there). */
	protected static void waitFor(java.util.concurrent.Callable<Boolean> cond) throws Exception {
		// 10 s limit, then the test fails with "timed out".
		long end = System.currentTimeMillis() + 10000;
		while (!cond.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(10);
		}
	}

	/** Waits for a new dialog after the given one and returns it. */
	protected static AlertDialog nextDialog(final AlertDialog before) throws Exception {
		// Compared by identity, so the same dialog shown again does not count as new.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	protected static void confirm(AlertDialog d) {
		// getButton returns null until the dialog has been shown.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Presses the dialog's button, which carries the given word, and checks that the dialog is closed. */
	protected static void close(AlertDialog d, String word) {
		assertEquals(word, d.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		confirm(d);
		// A press that leaves the dialog open fails here.
		assertFalse(d.isShowing());
	}
}
