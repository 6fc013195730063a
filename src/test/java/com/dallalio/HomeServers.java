package com.dallalio;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.parse.XmlParsers;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.LoginRequest;
import com.dallalio.response.ReceiptWrapper;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;
import com.dallalio.util.ZipStringDecoder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubs.server.BusinessServer;
import stubs.server.HomeCommands;
import stubs.update.UpdateServer;

import static org.robolectric.Shadows.shadowOf;

/** The S1 stand-in and the update host for the home-area tests, with a login as LoginRunnable sends it. */
class HomeServers {
	final BusinessServer s1 = new BusinessServer(8099);
	final UpdateServer update = new UpdateServer(80);

	HomeServers() throws Exception {
		// Other checkouts on this machine may hold the fixed ports for a while: wait for them.
		for (long end = System.currentTimeMillis() + 120000;; Thread.sleep(500)) {
			try {
				s1.start();
				break;
			} catch (java.net.BindException e) {
				assertTrue("port 8099 busy", System.currentTimeMillis() < end);
			}
		}
		update.start();
		// Each test starts logged out, whatever a previous test left.
		DallaLioApp.getInstance().setLoggedIn(false);
	}

	void stop() {
		s1.stop();
		update.stop();
	}

	HomeCommands.State home() {
		return s1.store().area(HomeCommands.State.class);
	}

	/** Logs in the way LoginRunnable and LoginHandler do. */
	void login(String name, String password) {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId("");
		LoginRequest login = new LoginRequest();
		login.setUserName(name);
		// Only the password is DES-encrypted; the other header and login fields are sent empty.
		login.setUserPwd(DesEncryptor.encryptParam(password));
		login.setUserMac("");
		login.setUserIp("");
		login.setNoticeType("");
		String reply = new SocketClient().sendMessage(RuntimeEnvironment.getApplication(),
				RequestBuilder.buildIosPhoneLogin(header, login));
		// The reply is decoded and then parsed; code "0" is the only accepted success.
		ReceiptWrapper receipt = XmlParsers.parseSession(ZipStringDecoder.decode(reply));
		assertTrue(receipt.header.getCode().equals("0"));
		DallaLioApp.getInstance().setLoggedIn(true);
		DallaLioApp.getInstance().setUserInfo(receipt.fullBill);
	}

	/** The grid's "shown" preferences as on a first start (the preferences outlive a test). */
	static void unsetMenu() {
		for (String key : new String[] { "mobile", "country", "unicom", "telecom", "electricity", "water", "gas", "air",
				"television", "game", "ctt", "bill", "print", "rrwl", "lottery", "qrscan" }) {
			// Sixteen keys. A null value puts each one back to its first-start state.
			com.dallalio.util.PrefsUtil.putString(key, null);
		}
	}

	/**
	 * Same as FlightTest.waitFor, but without a checked exception so it can be called from tests
	 * that declare no throws.
	 */
	static void await(BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** Waits for a shown alert dialog with the given message and returns it. */
	static AlertDialog dialog(String message) {
		await(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			// String.valueOf turns a null message into "null", which avoids an exception while
			// waiting.
			return d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()));
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Taps a dialog button and lets its message reach the listener. */
	static void click(AlertDialog d, int which) {
		d.getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** The shown dialog holding the view with this id. */
	static Dialog dialogWith(int id) {
		await(() -> find(id) != null);
		return find(id);
	}

	static Dialog find(int id) {
		for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
			// Only dialogs still showing count. Dismissed ones stay in the shown list.
			if (d.isShowing() && d.findViewById(id) != null) {
				return d;
			}
		}
		return null;
	}

	static String next(android.app.Activity activity) {
		Intent i = shadowOf(activity).getNextStartedActivity();
		// Null when nothing was started. An intent without a component, such as a browser view,
		// yields its action instead.
		return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}
}
