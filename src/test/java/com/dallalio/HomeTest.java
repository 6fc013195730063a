/*
 * Checks the tab host and the home screen against a HomeServers set that holds the server store,
 * login and the update host's version, shares and notices. Each test builds new servers and resets
 * the menu before it starts, and teardown settles app threads before stopping the servers. The
 * tests cover the unread badge and update offer, the exit prompt, the grid's items and their
 * screens, the balances and sharing, the menu manager's switch, daily sign-in, the ad banner and
 * the push broadcast.
 */
package com.dallalio;

import static com.dallalio.HomeServers.await;
import static com.dallalio.HomeServers.click;
import static com.dallalio.HomeServers.dialog;
import static com.dallalio.HomeServers.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.dallalio.request.ServiceItem;
import com.dallalio.signupmgr.SignUpMainActivity;
import com.dallalio.util.PrefsUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.PersonalCommands;

import java.util.HashMap;
import java.util.Map;

/** The tab host and the home screen, against the S1 stand-in and the update host. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private HomeServers servers;

	@Before
	public void setUp() throws Exception {
		servers = new HomeServers();
		HomeServers.unsetMenu();
	}

	@After
	public void tearDown() {
		com.dallalio.Settle.appThreads();
		servers.stop();
	}

	private static GridView grid(MainActivity home) {
		return (GridView) home.findViewById(R.id.gridMain);
	}

	@Test
	public void tabHostCountsUnreadOffersTheNewerVersionAndAsksBeforeLeaving() {
		// A version above the app's own, with ";"-separated notes that the dialog shows with the
		// separators dropped.
		servers.home().version.put("version", "V01.02.14");
		servers.home().version.put("updata", ";Faster payments;New home grid");
		servers.login("13800000001", "123456");
		NewTabMainActivity tabs = Robolectric.buildActivity(NewTabMainActivity.class).setup().get();
		int unread = 0;
		for (PersonalCommands.Message m : servers.s1.store().area(PersonalCommands.State.class).messages) {
			// The expected badge is counted from the store itself: messages of user 1001 whose
			// read flag is "0".
			unread += m.userId.equals("1001") && m.read.equals("0") ? 1 : 0;
		}
		String count = String.valueOf(unread);
		await(() -> tabs.badgeText.getVisibility() == View.VISIBLE && tabs.badgeText.getText().toString().equals(count));
		Dialog update = HomeServers.dialogWith(R.id.update_content);
		assertEquals("Faster paymentsNew home grid", HomeServers.text(update, R.id.update_content));
		// Confirming the offer opens the download URL in a browser rather than downloading in the
		// app.
		update.findViewById(R.id.update_confirm).performClick();
		Intent browser = shadowOf(tabs).getNextStartedActivity();
		assertEquals("http://update.example/files/app.apk", browser.getDataString());

		tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The back key does not leave at once; only the positive button finishes the tab host and
		// logs the user out.
		click(dialog("确定退出吗？"), DialogInterface.BUTTON_POSITIVE);
		assertTrue(tabs.isFinishing());
		assertFalse(DallaLioApp.getInstance().isLoggedIn());
	}

	@Test
	public void sameVersionIsNotOfferedAndAnErrorReplyHidesTheBadge() {
		servers.login("13800000001", "123456");
		// An account number the server does not know makes the unread query fail, which should
		// hide the badge.
		DallaLioApp.getInstance().getUserInfo().setAccountNo("9999");
		org.robolectric.android.controller.ActivityController<NewTabMainActivity> controller =
				Robolectric.buildActivity(NewTabMainActivity.class).setup();
		NewTabMainActivity tabs = controller.get();
		// The badge is forced visible first, so that hiding it is proven to happen after the
		// pause/resume query.
		tabs.badgeText.setVisibility(View.VISIBLE);
		controller.pause().resume();
		await(() -> tabs.badgeText.getVisibility() == View.GONE);
		// The update host still holds the app's own version, so no update dialog may appear.
		assertNull("same version offered", HomeServers.find(R.id.update_content));
	}

	@Test
	public void everyGridItemOpensItsOwnScreen() {
		servers.login("13800000001", "123456");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		GridView grid = grid(home);
		// With the menu reset, all 17 items are on.
		assertEquals(17, grid.getAdapter().getCount());
		Map<String, String> opened = new HashMap<String, String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			grid.performItemClick(null, i, 0);
			String key = ((ServiceItem) grid.getAdapter().getItem(i)).getKey();
			// next(home) yields the started screen's class name, and the map goes from screen to
			// item key.
			opened.put(next(home), key);
			// A second started activity would mean one tap opened two screens.
			assertNull("one screen per tap: " + key, next(home));
		}
		// Seventeen distinct screens, so no two items open the same one.
		assertEquals(17, opened.size());
		assertEquals("gas", opened.get("com.dallalio.GasActivity"));
		assertEquals("air", opened.get("com.dallalio.FlightMainActivity"));
		assertEquals("ctt", opened.get("com.dallalio.CTTActivity"));
		assertEquals("rrwl", opened.get("com.dallalio.rrwl.homepage.MapViewActivity"));
	}

	@Test
	public void homeShowsTheBalancesWhenLoggedInAndSharesTheApp() {
		servers.login("13800000001", "123456");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		// The first field shows the logged-in number.
		assertEquals("13800000001", home.firstText.getText().toString());
		await(() -> home.secondText.getText().length() > 0 && home.thirdText.getText().length() > 0);
		// The balance and ticket fields must equal the store's values as plain strings, with no
		// scientific notation.
		assertEquals(servers.s1.store().user("1001").balance.toPlainString(), home.secondText.getText().toString());
		assertEquals(servers.s1.store().area(PersonalCommands.State.class).ticket("1001").toPlainString(),
				home.thirdText.getText().toString());

		home.findViewById(R.id.share).performClick();
		// The share is reported to the server, counted per user.
		await(() -> servers.home().shares("1001") == 1);
	}

	@Test
	public void menuManagerSwitchesAnItemOffTheHomeGrid() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		BusiManagerActivity manager = Robolectric.setupActivity(BusiManagerActivity.class);
		ListView list = (ListView) manager.findViewById(R.id.bill_main_list);
		// The list is laid out tall enough, 4000 pixels, that every row exists as a child, so
		// getChildAt(i) returns the row at position i.
		list.measure(0, 0);
		list.layout(0, 0, 480, 4000);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (((ServiceItem) list.getAdapter().getItem(i)).getKey().equals("gas")) {
				list.performItemClick(list.getChildAt(i), i, i);
				// A fresh view for the row shows the box unchecked after the click.
				assertFalse(((CheckBox) list.getAdapter().getView(i, null, list).findViewById(R.id.track_checkbox)).isChecked());
			}
		}
		// The item's key is also its preference, now "false".
		assertEquals("false", PrefsUtil.getString("gas"));
		manager.findViewById(R.id.manager_back_btn).performClick();
		// After leaving the manager, the home grid drops from 17 to 16 items.
		await(() -> grid(home).getAdapter().getCount() == 16);
	}

	@Test
	public void dailySignInLeadsToTheSignInRecords() {
		servers.login("13800000001", "123456");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		home.findViewById(R.id.signup).performClick();
		// Confirming the sign-in reward dialog leads on to the records screen.
		click(dialog("签到成功，获得5积分"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(SignUpMainActivity.class.getName(), next(home));
		SignUpMainActivity records = Robolectric.setupActivity(SignUpMainActivity.class);
		ListView list = (ListView) records.findViewById(R.id.list_view);
		await(() -> list.getAdapter() != null);
		// The user has two sign-in records.
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void adBannerOpensTheFullScreenAd() {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		ViewPager pager = (ViewPager) home.findViewById(R.id.viewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Only the banner pages with a click listener are tapped.
			if (pager.getChildAt(i).hasOnClickListeners()) {
				pager.getChildAt(i).performClick();
			}
		}
		assertEquals(ShowFullAdScreenAcitivity.class.getName(), next(home));
		ShowFullAdScreenAcitivity ad = Robolectric.setupActivity(ShowFullAdScreenAcitivity.class);
		ad.findViewById(R.id.exitBtn).performClick();
		assertTrue(ad.isFinishing());

		// a banner paused for a turn rotates again once resumed
		com.dallalio.commonviews.AdBanner banner = new com.dallalio.commonviews.AdBanner(home, 480, 160);
		banner.setPaused(true);
		// Five seconds idled while paused must not rotate the banner.
		org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		banner.setPaused(false);
		org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
		// Five seconds after resuming move it from page 0 to page 1.
		assertEquals(1, ((ViewPager) banner.getRootView().findViewById(R.id.viewPager)).getCurrentItem());
	}

	@Test
	public void pushBroadcastOpensTheMessageList() {
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(cn.jpush.android.b.f.g).setPackage("com.dallalio").putExtra("msg", "1"));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(started);
		assertEquals("com.dallalio.personalcenter.MessgeNotifyActiviy", started.getComponent().getClassName());
	}
}
