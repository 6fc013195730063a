/*
 * Drives the app from a cold start to every reachable screen in one Robolectric test and saves a
 * picture of each. Activities are not launched by the framework here. open takes the intent the
 * previous activity queued, and tab takes the intent stored in a TabHost spec; both hand it to
 * start, which builds and sets up the activity and then idles the main looper so posted work and
 * network replies can land. shot renders the window's decor view at a fixed 480×800 and numbers
 * each file with the shared counter count, so files sort in the order the shots were taken.
 */
package com.dallalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.dallalio.network.ApiUrls;
import com.dallalio.util.PrefsUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.util.DataSource;

/**
 * The README's start command (not part of the test run): starts the replacement servers from stubs/,
 * launches the app from SplashActivity through the guide to the home screen, logs the seeded user in and
 * opens every home grid item and tab, saving a picture of each screen in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	/**
	 * Output folder relative to the working directory; start creates it before the first shot.
	 */
	private final File dir = new File("target/screens");
	/**
	 * Shot sequence number, incremented before use, so the splash shot is 01 and the first guide
	 * page is 02.
	 */
	private int count;

	@Test
	public void start() throws Exception {
		stubs.server.Main.startAll(8099);
		// Set before any activity is built, so every request made during the walk goes to this
		// loopback host.
		ApiUrls.host = "127.0.0.1:8330";
		// the scanner's beep: the media player shadow plays any raw resource
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw:" + offset);
		// Every media source reports a 100 ms duration and no preparation delay, so playback needs
		// no real file.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		dir.mkdirs();
		// A null welcomeshow makes the splash lead into the guide, as StartChainTest checks.
		PrefsUtil.putString("welcomeshow", null);
		PrefsUtil.putBoolean("ad_close", false);

		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Idles the main looper for 2.1 s of wall time before the splash shot.
		idle(2100);
		shot(splash, "splash");
		splash.findViewById(R.id.skip_button).performClick();
		WelcomeActivity welcome = (WelcomeActivity) open(splash);
		ViewPager pager = (ViewPager) welcome.findViewById(R.id.viewpager);
		for (int i = 0; i < 4; i++) {
			pager.setCurrentItem(i);
			shot(welcome, "guide-" + (i + 1));
		}
		((View) welcome.pageViews.get(3)).findViewById(R.id.open_btn).performClick();
		NewTabMainActivity tabs = (NewTabMainActivity) open(welcome);
		MainActivity home = (MainActivity) tab(tabs, "home");
		shot(home, "home");

		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		login.usernameInput.setText("13800000001");
		login.passwordInput.setText("123456");
		shot(login, "login");
		login.loginButton.performClick();
		// Waits up to 10 s for the login reply. Unlike PersonalSession.waitFor it does not fail on
		// timeout, so the walk goes on even if the user is still logged out.
		long end = System.currentTimeMillis() + 10000;
		while (!DallaLioApp.getInstance().isLoggedIn() && System.currentTimeMillis() < end) {
			idle(50);
		}
		// A fresh home activity is built from the tab intent so it reads the logged-in state; the
		// earlier instance is not reused.
		home = (MainActivity) tab(tabs, "home");
		shot(home, "home-logged-in");

		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		// Each item gets a newly inflated view from the adapter, and position and id are both the
		// index. Items that start nothing, or whose screen fails to build, get no shot.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			Activity screen = open(home);
			if (screen != null) {
				shot(screen, "grid-" + (i + 1));
			}
		}
		for (String tag : new String[] { "records", "personal", "more" }) {
			Activity screen = tab(tabs, tag);
			if (screen != null) {
				shot(screen, "tab-" + tag);
			}
		}
	}

	/** Starts the activity that the given one started last, as the system would. */
	private Activity open(Activity from) {
		// Lets the click and any posted work run for 100 ms so the activity has queued its start.
		idle(100);
		// Removes the recorded intent from the queue, so a later call sees the next intent or
		// null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			System.out.println("START: nothing started from " + from.getClass().getSimpleName());
			return null;
		}
		return start(intent);
	}

	/** Robolectric's TabHost only records the tabs: start the tab's activity from its intent. */
	private Activity tab(NewTabMainActivity tabs, String tag) {
		tabs.getTabHost().setCurrentTabByTag(tag);
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec());
		return start(spec.getContentAsIntent());
	}

	private Activity start(Intent intent) {
		String name = intent.getComponent().getClassName();
		try {
			// setup takes the activity through create, start, resume and visible; the 1.5 s of
			// idling after it gives network replies time to reach the main looper.
			Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
			idle(1500);
			return activity;
		} catch (Throwable e) {
			System.out.println("START: " + name + " failed: " + e);
			return null;
		}
	}

	/**
	 * Bounded by wall-clock time and advances the main looper 10 ms per pass; the do-while makes
	 * even idle(0) run one pass.
	 */
	private static void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
		} while (System.currentTimeMillis() < end);
	}

	private void shot(Activity activity, String name) throws Exception {
		View view = activity.getWindow().getDecorView();
		// Measures and lays out at exactly 480×800 before drawing, so the view fills the bitmap
		// created below.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The name is counter, label and activity class, e.g. 02-guide-1-WelcomeActivity.png.
		File file = new File(dir, String.format("%02d-%s-%s.png", ++count, name, activity.getClass().getSimpleName()));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality value 100 has no effect on the output because PNG compression is
			// lossless.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("START: " + file);
	}
}
