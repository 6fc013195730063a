/*
 * Drives the account screens end to end under Robolectric against a local business server on port
 * 8099: logging in, three-step registration, password reset by SMS code, password change and the
 * user info page. Each test clicks through real activities and builds each following screen from
 * the next started intent. SMS codes and stored passwords are read straight from the server's
 * store. Replies arrive off the main thread, so checks that depend on them go through waitFor,
 * which keeps idling the main looper until a condition holds.
 */
package com.dallalio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dallalio.personalcenter.FindPersonalPassword;
import com.dallalio.personalcenter.ResetPersonalPassword;
import com.dallalio.personalcenter.SendIdentityCodeActivity;
import com.dallalio.register.RegisterCheckIdentityCode;
import com.dallalio.register.RegisterSendIdentityActivity;
import com.dallalio.register.RegisterSetPasswordActivity;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.PrefsUtil;

import stubs.server.AccountCommands;
import stubs.server.BusinessServer;

/** The account jobs (log in, register, forgot/change password, user info) against the S1 stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private BusinessServer server;

	@Before
	public void startServer() throws Exception {
		server = new BusinessServer(8099);
		server.start();
	}

	@After
	public void stopServer() {
		// Settle.appThreads runs while the server is still up, before it is stopped.
		com.dallalio.Settle.appThreads();
		server.stop();
	}

	@Test
	public void logIn() throws Exception {
		LoginActivity login = openLogin();
		MainActivity home = this.home;
		// An empty user name is rejected on the device, so the dialog is already showing right
		// after the click.
		type(login, R.id.loginusername, "");
		click(login, R.id.logincmd);
		assertEquals("请输入用户名！", dialogMessage());

		type(login, R.id.loginusername, "13800000001");
		type(login, R.id.loginuserpwd, "wrong1");
		click(login, R.id.logincmd);
		// A wrong password is rejected only by the server, so this check has to wait.
		waitFor(() -> "用户名或密码错误".equals(dialogMessage()));
		assertFalse(DallaLioApp.getInstance().isLoggedIn());

		logInAs(login, "13800000001", "123456");
		assertEquals("1001", DallaLioApp.getInstance().getUserInfo().getUserId());
		// The balance text is polled too, since it appears only after the login reply.
		waitFor(() -> "256.50".equals(text(home, R.id.main_balance)));
	}

	@Test
	public void registerInThreeSteps() throws Exception {
		LoginActivity login = openLogin();
		click(login, R.id.loginregcmd);
		RegisterSendIdentityActivity send = next(login, RegisterSendIdentityActivity.class);
		type(send, R.id.et_phone_register_sendsms, "13900000009");
		click(send, R.id.bt_next_register_sendsms);
		RegisterCheckIdentityCode check = waitForNext(send, RegisterCheckIdentityCode.class);
		String code = server.store().area(AccountCommands.State.class).sentCode("13900000009");
		assertNotNull(code);

		// Picks a code that surely differs from the one sent: 111111 if the server sent 000000,
		// else 000000.
		type(check, R.id.et_smscode_register_smscode, code.equals("000000") ? "111111" : "000000");
		click(check, R.id.bt_confirm_register_smscode);
		waitFor(() -> "验证码错误".equals(dialogMessage()));
		// A rejected code must not open the next step.
		assertEquals(null, shadowOf(check).getNextStartedActivity());

		type(check, R.id.et_smscode_register_smscode, code);
		click(check, R.id.bt_confirm_register_smscode);
		RegisterSetPasswordActivity set = waitForNext(check, RegisterSetPasswordActivity.class);
		type(set, R.id.et_password_register_setpwd, "secret9");
		type(set, R.id.et_password_confirm_register_setpwd, "secret9");
		click(set, R.id.bt_confirm_register_setpwd);
		waitFor(() -> server.store().user("13900000009") != null);
		// The server must hold the password in DesEncryptor.encryptParam form, not as typed.
		assertEquals(DesEncryptor.encryptParam("secret9"), server.store().user("13900000009").password);
	}

	@Test
	public void forgotPasswordSetsANewOne() throws Exception {
		LoginActivity login = openLogin();
		click(login, R.id.forgetpwdlink);
		SendIdentityCodeActivity send = next(login, SendIdentityCodeActivity.class);
		type(send, R.id.phone_edit_text, "13800000002");
		click(send, R.id.btn_send_confirm);
		FindPersonalPassword find = waitForNext(send, FindPersonalPassword.class);
		type(find, R.id.code_input, server.store().area(AccountCommands.State.class).sentCode("13800000002"));
		click(find, R.id.title_next_button);
		ResetPersonalPassword reset = waitForNext(find, ResetPersonalPassword.class);
		type(reset, R.id.new_password_input, "newpass2");
		type(reset, R.id.confirm_password_input, "newpass2");
		click(reset, R.id.btn_reset_confirm);
		waitFor(() -> "密码重置成功".equals(dialogMessage()));

		// Logging in with the new password proves the reset reached the server.
		logInAs(openLogin(), "13800000002", "newpass2");
	}

	@Test
	public void changePassword() throws Exception {
		logInAs(openLogin(), "13800000001", "123456");
		MoreActivity more = tab("more", MoreActivity.class);
		click(more, R.id.more_change_pwd);
		ChangeUserPwdActivity change = next(more, ChangeUserPwdActivity.class);
		type(change, R.id.txtCurrPwd, "123456");
		type(change, R.id.txtNewPwd, "654321a");
		type(change, R.id.txtConfirmPwd, "654321a");
		click(change, R.id.btnChangePwd);
		waitFor(() -> "修改密码成功".equals(dialogMessage()));
		assertEquals(DesEncryptor.encryptParam("654321a"), server.store().user("1001").password);
	}

	@Test
	public void userInfoShowsTheRecord() throws Exception {
		logInAs(openLogin(), "13800000001", "123456");
		MoreActivity more = tab("more", MoreActivity.class);
		click(more, R.id.more_user_info);
		UserInfoActivity info = next(more, UserInfoActivity.class);
		assertEquals("13800000001", text(info, R.id.info_account_user_name));
		assertEquals("650100", text(info, R.id.info_account_name));
		assertEquals("1 Test Road", text(info, R.id.info_account_level));
	}

	/**
	 * Kept across openLogin calls within one test, so the splash and tab setup run only once per
	 * test.
	 */
	private NewTabMainActivity tabs;
	private MainActivity home;

	/** From the app's start (splash, guide already seen) to the home grid, then a service tile to the login screen. */
	private LoginActivity openLogin() {
		// First call only: marks the welcome guide as seen and the ad as closed, then idles the
		// looper for 2 s so the splash can start the tab screen.
		if (home == null) {
			PrefsUtil.putString("welcomeshow", "true");
			PrefsUtil.putBoolean("ad_close", true);
			SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
			ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
			tabs = next(splash, NewTabMainActivity.class);
			home = tab("home", MainActivity.class);
		}
		((GridView) home.findViewById(R.id.gridMain)).performItemClick(null, 0, 0);
		// Each call taps the first home tile and expects it to start LoginActivity.
		return next(home, LoginActivity.class);
	}

	private <T extends Activity> T tab(String tag, Class<T> type) {
		// Switches the tab host, then builds the tab's activity from its content intent, because
		// the test needs the activity object itself.
		tabs.getTabHost().setCurrentTabByTag(tag);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec());
		return Robolectric.buildActivity(type, spec.getContentAsIntent()).setup().get();
	}

	private void logInAs(LoginActivity login, String name, String password) throws Exception {
		type(login, R.id.loginusername, name);
		type(login, R.id.loginuserpwd, password);
		click(login, R.id.logincmd);
		waitFor(() -> DallaLioApp.getInstance().isLoggedIn());
		assertEquals(name, DallaLioApp.getInstance().getUserInfo().getLoginName());
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Idles the main looper so work posted by the click runs before the test continues.
		ShadowLooper.idleMainLooper();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String dialogMessage() {
		// Reads the most recent alert dialog, or null when none has been shown.
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		// getNextStartedActivity consumes the intent, so each started screen can be taken only
		// once.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started from " + from, i);
		assertEquals(type.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(type, i).setup().get();
	}

	static <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
		// peek leaves the intent queued for next() to consume.
		waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		return next(from, type);
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		// Polls for up to 15 s, idling the main looper and sleeping 20 ms between checks so
		// replies from background threads get delivered; a timeout fails the test.
		long end = System.currentTimeMillis() + 15000;
		while (!done.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			ShadowLooper.idleMainLooper();
			Thread.sleep(20);
		}
	}
}
