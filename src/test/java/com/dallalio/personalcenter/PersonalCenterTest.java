/*
 * Checks the personal center tab for a logged-in session, with a JDK HttpServer on the loopback
 * address serving the avatar image. The image URL is written into user 1001's info before login,
 * and the center activity is built from the intent of the tab tagged personal. One wait covers the
 * status text, the user info, the balance and the avatar load. The test then checks the displayed
 * figures and the push switch, and checks that each of four panels starts its expected screen. The
 * finally block stops the session and the image server even when an assertion fails.
 */
package com.dallalio.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.NewTabMainActivity;
import com.dallalio.PersonalSession;
import com.dallalio.R;
import com.dallalio.scoremgr.ScoreMainActivity;
import com.dallalio.smsmanager.SMSMainActivity;
import com.dallalio.util.PrefsUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;

/** The personal center tab: name, balance, cash ticket, unread count, level and score, avatar, push switch, panels. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

	private static String text(PersonalCenterMainActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void personalCenterShowsTheUsersFigures() throws Exception {
		// A real PNG from the app's resources, so the avatar decodes into a drawable.
		final byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/btn_default.png"));
		// Port 0 picks a free port; a backlog of 0 takes the system default.
		HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		images.createContext("/face.png", new HttpHandler() {
			public void handle(HttpExchange x) throws java.io.IOException {
				// The content length is set to the image size before the bytes are streamed.
				x.sendResponseHeaders(200, png.length);
				OutputStream out = x.getResponseBody();
				out.write(png);
				out.close();
			}
		});
		images.start();
		PersonalSession session = new PersonalSession();
		try {
			// Set before login runs, so the user info holds the local image URL when the session
			// logs in.
			session.server.store().user("1001").info.put("userface",
					"http://127.0.0.1:" + images.getAddress().getPort() + "/face.png");
			session.login();
			NewTabMainActivity tabs = Robolectric.setupActivity(NewTabMainActivity.class);
			tabs.getTabHost().setCurrentTabByTag("personal");
			// Extracts the shadow of the current tab spec to get the intent the personal tab would
			// launch.
			ShadowTabHost.ShadowTabSpec tab = Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec());
			final PersonalCenterMainActivity center = Robolectric.buildActivity(PersonalCenterMainActivity.class,
					tab.getContentAsIntent()).setup().get();
			final ImageView avatar = (ImageView) center.findViewById(R.id.avatar_view);
			// One combined wait, because the balance text and the avatar arrive from separate
			// replies.
			PersonalSession.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return center.statusText.getVisibility() == View.VISIBLE && center.userInfo != null
							&& text(center, R.id.a_balance_text).equals("20.00") && avatar.getDrawable() != null;
				}
			});
			assertEquals("13800000001", text(center, R.id.name_text));
			assertEquals("￥256.50", text(center, R.id.a_phone_text));
			assertEquals("2", text(center, R.id.a_status_text));
			assertEquals("1", text(center, R.id.level_text));
			assertEquals("60", text(center, R.id.points_text));
			assertEquals("Member", text(center, R.id.invite_friend_text));

			// Turning push off must store false under the push key; it is read with default true,
			// so an unwritten key fails the check. It must also show the on button.
			center.findViewById(R.id.toggle_off_button).performClick();
			assertFalse(PrefsUtil.getBoolean(DallaLioApp.pushMsgKey, true));
			assertEquals(View.VISIBLE, center.toggleOnButton.getVisibility());

			// The two arrays are paired by index: clicking panels[i] must start screens[i], so
			// they must stay the same length and order.
			int[] panels = { R.id.coupon_panel, R.id.address_panel, R.id.settings_panel, R.id.about_us_panel };
			Class<?>[] screens = { MessgeNotifyActiviy.class, IdentityNumberManager.class, ScoreMainActivity.class,
					SMSMainActivity.class };
			for (int i = 0; i < panels.length; i++) {
				center.findViewById(panels[i]).performClick();
				// getNextStartedActivity consumes each intent, so each pass sees only its own
				// panel's start.
				assertEquals(screens[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
			}
		} finally {
			session.stop();
			images.stop(0);
		}
	}
}
