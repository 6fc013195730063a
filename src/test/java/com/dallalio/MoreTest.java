/*
 * Covers the More tab and the screens it opens, with the seeded user logged in before each test
 * and servers stopped after settling app threads. It checks that each row opens its screen, that
 * logout and login again work, that shares are reported to the server, version checks, downloading
 * and installing an apk through the content provider, the asset web pages, notices, and the
 * feedback form. Shares are counted per user 1001 on the update host, and opinions and notices are
 * read from the same host.
 */
package com.dallalio;

import static com.dallalio.HomeServers.await;
import static com.dallalio.HomeServers.click;
import static com.dallalio.HomeServers.dialog;
import static com.dallalio.HomeServers.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dallalio.bill.ReceiptRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/** The More tab and the screens it opens, against the S1 stand-in and the update host. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
	private HomeServers servers;

	@Before
	public void setUp() throws Exception {
		servers = new HomeServers();
		servers.login("13800000001", "123456");
	}

	@After
	public void tearDown() {
		com.dallalio.Settle.appThreads();
		servers.stop();
	}

	private MoreActivity more() {
		return Robolectric.setupActivity(MoreActivity.class);
	}

	@Test
	public void rowsOpenTheirScreensAndLogoutLeadsToLogin() {
		MoreActivity more = more();
		// rows and screens are matched by index, so both arrays must keep the same order and
		// length.
		int[] rows = { R.id.more_user_info, R.id.more_change_pwd, R.id.more_online_service, R.id.more_propose,
				R.id.more_help, R.id.secret, R.id.more_notice, R.id.more_about };
		// The help row opens WelcomeActivity and the secret row opens UseCommentsActivity.
		String[] screens = { "UserInfoActivity", "ChangeUserPwdActivity", "OnlineServiceActivity", "ProposeActivity",
				"WelcomeActivity", "UseCommentsActivity", "NoticeActivity", "AboutActivity" };
		for (int i = 0; i < rows.length; i++) {
			more.findViewById(rows[i]).performClick();
			assertEquals("com.dallalio." + screens[i], next(more));
		}
		OnlineServiceActivity service = Robolectric.setupActivity(OnlineServiceActivity.class);
		service.findViewById(R.id.online_service_return).performClick();
		assertTrue(service.isFinishing());

		more.findViewById(R.id.more_quit).performClick();
		click(dialog("确定要退出？"), DialogInterface.BUTTON_POSITIVE);
		Intent login = shadowOf(more).getNextStartedActivity();
		assertEquals("com.dallalio.LoginActivity", login.getComponent().getClassName());
		// The login screen is told, through the "login" extra, that it was reached by logging out.
		assertTrue(login.hasExtra("login"));
		assertFalse(DallaLioApp.getInstance().isLoggedIn());
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
		((EditText) again.findViewById(R.id.loginusername)).setText("13800000001");
		((EditText) again.findViewById(R.id.loginuserpwd)).setText("123456");
		again.findViewById(R.id.logincmd).performClick();
		// Login answers from a background thread, so the test waits for the started activity.
		await(() -> shadowOf(again).peekNextStartedActivity() != null);
		assertEquals(NewTabMainActivity.class.getName(), next(again));
		assertTrue(DallaLioApp.getInstance().isLoggedIn());
	}

	@Test
	public void shareFromMoreAndAfterAPaymentIsReportedToTheServer() {
		MoreActivity more = more();
		more.findViewById(R.id.share_btn).performClick();
		await(() -> servers.home().shares("1001") == 1);
		// as the payment screens offer it once a bill is paid
		com.dallalio.util.DialogHelper.showDialog(more, "提示", "缴费成功", "确定");
		click(dialog("缴费成功"), DialogInterface.BUTTON_POSITIVE);
		dialog("分享成功");
		// The share after the payment makes the user's second report.
		await(() -> servers.home().shares("1001") == 2);
	}

	@Test
	public void versionRefreshSaysLatestOrOpensTheDownload() {
		MoreActivity more = more();
		more.findViewById(R.id.update).performClick();
		// While the host's version equals the app's own, the check only says the app is up to
		// date.
		dialog("已经是最新版本了");
		servers.home().version.put("version", "V01.02.14");
		more.findViewById(R.id.update).performClick();
		await(() -> shadowOf(more).peekNextStartedActivity() != null);
		Intent download = shadowOf(more).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// A newer version opens the download URL with ACTION_VIEW.
		assertEquals("http://update.example/files/app.apk", download.getDataString());
	}

	@Test
	public void aboutDownloadsAndInstallsTheNewerApk() throws Exception {
		ActivityController<AboutActivity> screen = Robolectric.buildActivity(AboutActivity.class).setup();
		AboutActivity about = screen.get();
		about.findViewById(R.id.about_update).performClick();
		// Before anything is published, the about screen reports the latest version in its text.
		await(() -> about.versionText.getText().toString().equals("已是最新版本"));

		byte[] apk = "apk 1.2.14".getBytes("UTF-8");
		// Version code 10214 is published as 1.2.14 with known bytes, so the installed content can
		// be compared byte for byte.
		servers.update.publish(10214, "1.2.14", apk);
		about.findViewById(R.id.about_update).performClick();
		// The confirm dialog's message is built from its parts with no spaces.
		click(dialog("Download failed1.2.14Is download again"), DialogInterface.BUTTON_POSITIVE);
		await(() -> shadowOf(about).peekNextStartedActivity() != null);
		Intent install = shadowOf(about).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// lent to the installer as content, since it can't read the app's files
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		// Reading the intent's data through the resolver goes to the content provider, which must
		// return the published bytes.
		assertArrayEquals(apk, about.getContentResolver().openInputStream(install.getData()).readAllBytes());
		// closed by the system, not by finish: the version receiver goes with the screen
		screen.destroy();
		// No receiver may remain for the version check action once the screen is destroyed.
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("com.nimweb.feeton.check")).isEmpty());
	}

	@Test
	public void aboutAndWebPagesOpenTheirAssetPages() throws Exception {
		AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
		about.findViewById(R.id.update_rate).performClick();
		// Each button passes its asset page to the web screen in the urlpath extra.
		assertEquals("file:///android_asset/service.htm", shadowOf(about).getNextStartedActivity().getStringExtra("urlpath"));
		about.findViewById(R.id.about_feedback).performClick();
		Intent page = shadowOf(about).getNextStartedActivity();
		assertEquals("file:///android_asset/secret.htm", page.getStringExtra("urlpath"));
		UseCommentsActivity web = Robolectric.buildActivity(UseCommentsActivity.class, page).setup().get();
		// The web screen loads the page given in urlpath.
		assertEquals("file:///android_asset/secret.htm", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
		for (String name : new String[] { "secret", "service", "score", "sms", "level" }) {
			// Every asset page the screens link to must exist; open throws if one is missing.
			RuntimeEnvironment.getApplication().getAssets().open(name + ".htm").close();
		}
	}

	@Test
	public void noticesListAndShowTheirContent() {
		NoticeActivity notices = Robolectric.setupActivity(NoticeActivity.class);
		ListView list = (ListView) notices.findViewById(R.id.listNotice);
		await(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// Tapping position 1 opens the second notice, passed as a serialized ReceiptRecord.
		list.performItemClick(null, 1, 1);
		Intent intent = shadowOf(notices).getNextStartedActivity();
		assertEquals("New payment types", ((ReceiptRecord) intent.getSerializableExtra("notice")).getProductName());
		NoticeDetailActivity detail = Robolectric.buildActivity(NoticeDetailActivity.class, intent).setup().get();
		await(() -> shadowOf(detail.contentView).getLastLoadDataWithBaseURL() != null);
		// The detail view loads the notice content from the host as data with a base URL, not as a
		// URL.
		assertEquals(servers.home().notices.get(1).get("content"),
				shadowOf(detail.contentView).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void feedbackRefusesAnEmptyMessageAndSendsAnOpinion() {
		ProposeActivity propose = Robolectric.setupActivity(ProposeActivity.class);
		// An empty message is refused on the screen, and nothing reaches the host.
		propose.findViewById(R.id.propose_ok).performClick();
		dialog("请填写意见！");
		assertEquals(0, servers.home().opinions.size());
		EditText input = (EditText) propose.findViewById(R.id.propose_text);
		input.setText("More payment types, please");
		propose.findViewById(R.id.propose_ok).performClick();
		// A cleared input marks the send as done, and the opinion text is stored at index 2 of the
		// host's record.
		await(() -> input.getText().length() == 0);
		assertEquals("More payment types, please", servers.home().opinions.get(0)[2]);
	}
}
