package com.dallalio;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.BusinessServer;

/** Test support for the personal area: the S1 stand-in on loopback and a user logged in through LoginActivity. */
public class PersonalSession {
	public final BusinessServer server = new BusinessServer(8099);

	public PersonalSession() throws Exception {
		// Retries every 500 ms, at most 600 times (about five minutes), before failing.
		for (int i = 0; ; i++) {
			try {
				server.start();
				break;
			} catch (java.net.BindException e) {
				// port 8099 held by another run on this machine
				assertTrue("port 8099 busy", i < 600);
				Thread.sleep(500);
			}
		}
	}

	/** Logs the seeded user 1001 in through the login screen. */
	public PersonalSession login() throws Exception {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.usernameInput.setText("13800000001");
		login.passwordInput.setText("123456");
		login.loginButton.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return DallaLioApp.getInstance().isLoggedIn();
			}
		});
		return this;
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Sleeping lets request threads progress; idling the looper delivers their replies. The
		// condition is checked again after each round.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	public void stop() {
		// Replies in flight must settle before the server goes away.
		Settle.appThreads();
		server.stop();
	}
}
