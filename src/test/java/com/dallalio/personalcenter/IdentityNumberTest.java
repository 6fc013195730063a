/*
 * Checks IdentityNumberValidator's result codes, and the IdentityNumberManager screen against a
 * logged-in PersonalSession server. submit clears recorded alerts, opens a fresh screen, submits
 * the number and waits for the first alert that is not a progress dialog. The test then reads that
 * alert's message.
 */
package com.dallalio.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.dallalio.DallaLioApp;
import com.dallalio.PersonalSession;
import com.dallalio.R;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The identity-card number: the GB 11643 rule, the screen's submit, its wrong-number and server-error messages. */
@RunWith(RobolectricTestRunner.class)
public class IdentityNumberTest {

	@Test
	public void validatorFollowsTheStandard() {
		String[] ok = { "11010519491231002X", "110105200002290013", "110105491231002", "110105960229002" };
		for (String n : ok) {
			// 0 is returned for valid 18-digit numbers, including one ending in X, and for
			// 15-digit numbers, whose two-digit year is read as 19xx. Year 96 becomes 1996, a leap
			// year, so its 29 February passes.
			assertEquals(n, 0, new IdentityNumberValidator(n).validate());
		}
		// 4 marks an impossible date: 29 February of 1900, or of 1949 when a 15-digit year 49 is
		// read as 1949.
		assertEquals(4, new IdentityNumberValidator("110105190002290017").validate());
		assertEquals(4, new IdentityNumberValidator("110105490229002").validate());
		assertEquals(4, new IdentityNumberValidator("110105000229002").validate()); // 1900 is no leap year
		// 5 marks a wrong check character: these are the digits of the first valid number with 1
		// in place of X.
		assertEquals(5, new IdentityNumberValidator("110105194912310021").validate());
		// 3 when X stands anywhere but last; 2 for a wrong length, here 10 characters.
		assertEquals(3, new IdentityNumberValidator("1101051949123100X2").validate());
		assertEquals(2, new IdentityNumberValidator("1101051949").validate());
	}

	private IdentityNumberManager screen;

	private AlertDialog submit(String number) throws Exception {
		// Clearing recorded alerts keeps the wait below from matching an alert left by an earlier
		// submit.
		ShadowAlertDialog.reset();
		screen = Robolectric.setupActivity(IdentityNumberManager.class);
		screen.idInput.setText(number);
		screen.findViewById(R.id.identity_confirm).performClick();
		PersonalSession.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The progress dialog shown while the request runs is skipped; only the result
				// alert ends the wait.
				return ShadowAlertDialog.getLatestAlertDialog() != null
						&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
			}
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void numberIsSubmittedOrRefused() throws Exception {
		PersonalSession session = new PersonalSession().login();
		try {
			// A bad check character is refused on the screen, and user 1001 still has no
			// certifyno.
			assertEquals("身份证号码输入有误！", shadowOf(submit("110105194912310021")).getMessage().toString());
			assertEquals(null, session.server.store().user("1001").info.get("certifyno"));

			// Once user 1002 holds the number, the server answers that it is already in use.
			session.server.store().user("1002").info.put("certifyno", "110105200002290013");
			assertEquals("该身份证号码已被使用", shadowOf(submit("110105200002290013")).getMessage().toString());

			// A lower-case x is stored upper-cased, both on the server and in the app's user info.
			AlertDialog done = submit("11010519491231002x");
			assertEquals("11010519491231002X", session.server.store().user("1001").info.get("certifyno"));
			assertEquals("11010519491231002X", DallaLioApp.getInstance().getUserInfo().getTradeNo());
			// Confirming the success alert finishes the screen once the main looper runs.
			done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			ShadowLooper.idleMainLooper();
			assertTrue(screen.isFinishing());

			// With the server stopped, the submit ends in the no-response message.
			session.server.stop();
			assertEquals("服务器无响应", shadowOf(submit("110105200002290013")).getMessage().toString());
		} finally {
			// The session is stopped even when an assertion fails.
			session.stop();
		}
	}
}
