/*
 * Drives QR scanning from the home grid against a BusinessServer on fixed port 8099, with user
 * 1001 logged in through LoginActivity before each test. Each test opens the scanner with
 * openScanner. It then feeds text either as a real camera preview frame or straight to
 * handleDecode through scan, and checks the started activity, the latest dialog's message, or the
 * server store's QR, shop and task state. waitFor idles the main looper while it polls, because
 * server replies arrive on other threads. After each test, app threads are settled and the server
 * is stopped.
 */
package com.dallalio.qrcodescan.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.LoginActivity;
import com.dallalio.MainActivity;
import com.dallalio.R;
import com.dallalio.qrcodescan.camera.CameraManager;
import com.dallalio.request.ServiceItem;
import com.dallalio.util.PrefsUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.BindException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubs.server.BusinessServer;
import stubs.server.QrCommands;
import stubs.server.ShopCommands;
import stubs.server.TaskCommands;

/** The QR jobs from the home grid, a logged-in user and the S1 stand-in; the camera is Robolectric's. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
	/**
	 * A cashier payload asking 88.50 for order C20261212001, shared by the three pay tests.
	 */
	private static final String CASHIER = "{\"type\":\"cashier\",\"data\":{\"userid\":\"2001\",\"username\":\"Shop\","
			+ "\"serialnum\":\"S1\",\"payment\":\"88.50\",\"ordernum\":\"C20261212001\",\"date\":\"202612121030\"}}";
	private BusinessServer server;

	@Before
	public void login() throws Exception {
		// the beep: any raw file descriptor plays as a 100 ms sound
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw:" + offset);
		// Every media source reports a 100 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Fixed port 8099; start is retried every 200 ms for up to 120 seconds while it throws
		// BindException.
		server = new BusinessServer(8099);
		// The sleep is the loop's update step, so it runs only after a failed start; a successful
		// start breaks out first.
		for (long end = System.currentTimeMillis() + 120000; ; Thread.sleep(200)) {
			try {
				server.start();
				break;
			} catch (BindException e) {
				// another test run on this machine holds the port for a while
				if (System.currentTimeMillis() > end) throw e;
			}
		}
		// Logs in through the real login screen, then waits until the app holds user id 1001.
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.loginusername)).setText("13800000001");
		((EditText) login.findViewById(R.id.loginuserpwd)).setText("123456");
		login.findViewById(R.id.logincmd).performClick();
		waitFor(() -> "1001".equals(DallaLioApp.getInstance().getUserInfo().getUserId()));
	}

	@After
	public void stop() {
		com.dallalio.Settle.appThreads();
		server.stop();
	}

	/**
	 * Polls for up to 10 seconds, idling the looper on each pass, then asserts once more so a
	 * timeout fails the test.
	 */
	private static void waitFor(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper();
			Thread.yield();
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * Returns "" when no dialog has been shown, so the waits can compare text without a null
	 * check; a shown dialog must be an AlertDialog.
	 */
	private static String dialogText() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d == null ? "" : String.valueOf(shadowOf((AlertDialog) d).getMessage());
	}

	private QrCommands.State qr() {
		return server.store().area(QrCommands.State.class);
	}

	/** The scanner as the home grid's "qrscan" item opens it. */
	private QRCodeScanMainActivity openScanner() {
		// Enables the qrscan item; the matching grid item is clicked with a null view, and if none
		// matches, the next started intent is null.
		PrefsUtil.putString("qrscan", "true");
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			if (((ServiceItem) grid.getAdapter().getItem(i)).getKey().equals("qrscan"))
				grid.performItemClick(null, i, 0);
		Intent intent = shadowOf(home).getNextStartedActivity();
		return Robolectric.buildActivity(QRCodeScanMainActivity.class, intent).setup().get();
	}

	private Intent scan(QRCodeScanMainActivity scanner, String text) {
		// Skips the camera: a Result with no raw bytes or points goes straight to handleDecode.
		scanner.handleDecode(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
		ShadowLooper.idleMainLooper();
		// null when the scan starts no activity, as for unrecognized text.
		return shadowOf(scanner).getNextStartedActivity();
	}

	@Test
	public void cameraFrameWithALinkOpensTheLinkPage() throws Exception {
		QRCodeScanMainActivity scanner = openScanner();
		SurfaceView surface = (SurfaceView) scanner.findViewById(R.id.preview_view);
		// Fires surfaceCreated on every callback so the scanner can start its camera, which is
		// then read from CameraManager's private camera field.
		for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(surface.getHolder());
		Field field = CameraManager.class.getDeclaredField("camera");
		field.setAccessible(true);
		Camera camera = (Camera) field.get(CameraManager.getInstance());
		// a 640x480 NV21 preview frame holding the QR code in its middle
		BitMatrix qr = new QRCodeWriter().encode("http://update.example/dallalio.apk", BarcodeFormat.QR_CODE, 300, 300);
		// An NV21 frame is width*height luma bytes plus half as many chroma bytes: 640*480*3/2 =
		// 460800.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		// White luma (255), then neutral chroma (128) for the rest of the buffer.
		Arrays.fill(frame, 0, 640 * 480, (byte) 255);
		Arrays.fill(frame, 640 * 480, frame.length, (byte) 128);
		// Centres the 300x300 code: column (640-300)/2 = 170 and row (480-300)/2 = 90; dark
		// modules set luma to 0.
		for (int y = 0; y < 300; y++)
			for (int x = 0; x < 300; x++)
				if (qr.get(x, y)) frame[(90 + y) * 640 + 170 + x] = 0;
		// Decoding is not finished when this call returns, so the next line waits for the started
		// page.
		shadowOf(camera).invokePreviewCallback(frame);
		waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
		Intent page = shadowOf(scanner).getNextStartedActivity();
		assertEquals(DownLoadClientActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("http://update.example/dallalio.apk", page.getStringExtra("msg"));
		// A successful decode must vibrate for 200 ms.
		assertEquals(200, shadowOf((Vibrator) scanner.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
	}

	@Test
	public void linkPageOpensTheBrowser() {
		QRCodeScanMainActivity scanner = openScanner();
		Intent intent = scan(scanner, "https://update.example/dallalio.apk");
		assertEquals(DownLoadClientActivity.class.getName(), intent.getComponent().getClassName());
		DownLoadClientActivity page = Robolectric.buildActivity(DownLoadClientActivity.class, intent).setup().get();
		assertEquals("https://update.example/dallalio.apk",
				((TextView) page.findViewById(R.id.down_load_url)).getText().toString());
		page.findViewById(R.id.open_button).performClick();
		Intent view = shadowOf(page).getNextStartedActivity();
		// The open button starts ACTION_VIEW on the same URL the page displays.
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://update.example/dallalio.apk", view.getDataString());
	}

	@Test
	public void cashierCodeIsPaidFromTheBalance() {
		Intent intent = scan(openScanner(), CASHIER);
		OnLinePayActivity pay = Robolectric.buildActivity(OnLinePayActivity.class, intent).setup().get();
		// The pay screen shows the amount taken from the code's data.
		assertEquals("88.50", ((TextView) pay.findViewById(R.id.textView5)).getText().toString());
		// Waits for the server to set the cashier order's status to "2" before paying.
		waitFor(() -> "2".equals(qr().cashier.get("C20261212001").status));
		pay.findViewById(R.id.button_pay).performClick();
		Dialog password = ShadowDialog.getLatestDialog();
		((EditText) password.findViewById(R.id.payment_password)).setText("654321");
		// Confirming with the pay password must move the order to status "4".
		password.findViewById(R.id.positive).performClick();
		waitFor(() -> "4".equals(qr().cashier.get("C20261212001").status));
		// The prize test ends at 261.50 after one payout of 5, so the balance starts at 256.50;
		// 256.50 - 88.50 = 168.00.
		assertEquals(new BigDecimal("168.00"), server.store().user("1001").balance);
		// A result AlertDialog replaces the password dialog once the reply arrives.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
	}

	@Test
	public void shopOrderIsSignedByScan() {
		// The status and validcode must match the scanned text, SIGNORDER:SO7:528171.
		Map<String, String> order = new HashMap<String, String>();
		order.put("ordernum", "SO7");
		order.put("status", "订单已经接受");
		order.put("validcode", "528171");
		server.store().area(ShopCommands.Shops.class).orders.add(order);
		scan(openScanner(), "SIGNORDER:SO7:528171");
		waitFor(() -> dialogText().equals("签收成功"));
		// The same map object sits in the store, so the server's change shows here.
		assertEquals("完成", order.get("status"));
	}

	@Test
	public void issuedPrizePaysItsOwnAmountOnce() {
		QRCodeScanMainActivity scanner = openScanner();
		String prize = "{\"type\":\"receivePrize\",\"data\":{\"prize\":\"P7\",\"value\":\"%s\"}}";
		// A value of 500 pays nothing, 5 is paid once, and a repeat of 5 is refused, so the
		// balance rises by exactly 5: 256.50 + 5 = 261.50.
		scan(scanner, String.format(prize, "500"));
		waitFor(() -> dialogText().equals("没有可领取的奖金"));
		scan(scanner, String.format(prize, "5"));
		waitFor(() -> dialogText().equals("领奖成功"));
		scan(scanner, String.format(prize, "5"));
		waitFor(() -> dialogText().equals("没有可领取的奖金"));
		assertEquals(new BigDecimal("261.50"), server.store().user("1001").balance);
	}

	@Test
	public void unknownCodesAndRefusedSignsShowWhy() {
		QRCodeScanMainActivity scanner = openScanner();
		// Unrecognized text starts nothing, and the failure message is checked at once, with no
		// wait.
		assertEquals(null, scan(scanner, "hello"));
		assertEquals("扫描失败，不能识别的二维码", dialogText());
		// A wrong code for task T100001 is refused, and the task keeps its waiting status.
		scan(scanner, "SIGNTASK:T100001:WRONG");
		waitFor(() -> dialogText().equals("验证码不正确"));
		assertEquals("等待他人接受任务", server.store().area(TaskCommands.Tasks.class).task("T100001").get("status"));
	}

	@Test
	public void cashierCodeOverTheBalanceOffersATopUp() {
		Intent intent = scan(openScanner(), CASHIER);
		OnLinePayActivity pay = Robolectric.buildActivity(OnLinePayActivity.class, intent).setup().get();
		// Sets the app-side balance to 50.00, below the 88.50 due, after the pay screen is built.
		DallaLioApp.getInstance().getUserInfo().setBalance("50.00");
		pay.findViewById(R.id.button_pay).performClick();
		// Confirms the password dialog without typing a password.
		ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
		// The negative button of the resulting dialog is the top-up choice, which must start
		// AccountActivity.
		android.widget.Button recharge = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("现在去充值", recharge.getText().toString());
		recharge.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(com.dallalio.AccountActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void socketErrorReplyToPayShowsAFailure() {
		Intent intent = scan(openScanner(), CASHIER);
		OnLinePayActivity pay = Robolectric.buildActivity(OnLinePayActivity.class, intent).setup().get();
		// Posts message 1 with "-2" straight to a PayResultHandler for the pay screen, with no
		// server involved, and expects the failure text.
		new PayResultHandler(pay).obtainMessage(1, "-2").sendToTarget();
		ShadowLooper.idleMainLooper();
		assertEquals("请求失败", dialogText());
	}
}
