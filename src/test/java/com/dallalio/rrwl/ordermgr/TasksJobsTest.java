/*
 * Runs the errand and shop flows end to end against PersonalSession's logged-in server, with a
 * PictureServer started on port 0 before each test to serve uploaded pictures. Most tests reach a
 * screen from a tab of MapViewActivity and use next to build the activity they want from the
 * started intents. detail opens a task's detail once it has loaded, and confirm answers each
 * result alert. picked and png fake album and camera results with small PNG files. After each
 * action the server's task and shop areas are read to check what was stored.
 */
package com.dallalio.rrwl.ordermgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.PersonalSession;
import com.dallalio.R;
import com.dallalio.personalcenter.PersonalCenterMainActivity;
import com.dallalio.qrcodescan.activitys.QRCodeScanMainActivity;
import com.dallalio.rrwl.homepage.MapViewActivity;
import com.dallalio.rrwl.personal.PersonalInfo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubs.files.PictureServer;
import stubs.server.ShopCommands;
import stubs.server.Store;
import stubs.server.TaskCommands;

/** Errand tasks, shop orders and personal info from the map's tabs, logged in, against the S1 stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksJobsTest {
	private PersonalSession session;
	private PictureServer pictures;

	@Before
	public void setUp() throws Exception {
		// Each test gets its own picture server, so no picture from an earlier test can satisfy a
		// later one.
		pictures = new PictureServer(0);
		pictures.start();
		session = new PersonalSession().login();
	}

	@After
	public void tearDown() {
		// App threads are settled before the session and the picture server stop, so nothing
		// started by the app is left running when the next test begins.
		com.dallalio.Settle.appThreads();
		session.stop();
		pictures.stop();
	}

	private Map<String, String> task(String num) {
		// Looks a task up by order number in the server's task area.
		return session.server.store().area(TaskCommands.Tasks.class).task(num);
	}

	/**
	 * Polls the from activity's queue of started intents, discarding those for other classes,
	 * until one names type; that intent then builds and sets up the activity. found is a
	 * one-element array so the lambda can hand the intent out.
	 */
	private static <T extends Activity> T next(final Activity from, final Class<T> type) throws Exception {
		final Intent[] found = new Intent[1];
		PersonalSession.waitFor(() -> {
			// Each getNextStartedActivity call consumes an intent, so intents for other screens
			// are dropped along the way.
			for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null;) {
				if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
					found[0] = i;
					return true;
				}
			}
			return false;
		});
		return Robolectric.buildActivity(type, found[0]).setup().get();
	}

	private MapViewActivity map() {
		return Robolectric.buildActivity(MapViewActivity.class).setup().get();
	}

	/** Waits for an alert with the message, then taps its OK button. */
	private static void confirm(final String message) throws Exception {
		PersonalSession.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Recorded alerts are cleared before the click, so a later confirm cannot match this same
		// dialog again.
		ShadowAlertDialog.reset();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the looper runs whatever the OK button posted, such as finishing the activity.
		ShadowLooper.idleMainLooper();
	}

	private static void click(Activity a, int id) {
		// Checking visibility first makes a hidden button fail the test instead of taking a click
		// no user could make.
		assertEquals(View.VISIBLE, a.findViewById(id).getVisibility());
		a.findViewById(id).performClick();
	}

	private static File png(File f) throws Exception {
		// Parent folders are created first, since the album and cache paths used here are nested.
		f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		// A blank 20×20 ARGB bitmap is written as PNG at quality 100: a small but real image file.
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return f;
	}

	/** Answers an album pick with the picture at path, as the gallery's content provider would. */
	private static Intent picked(File path) {
		// The URI is registered on the shadow content resolver with a one-row cursor whose _data
		// column holds the path, so a query on that URI yields the file's path.
		Uri uri = Uri.parse("content://com.dallalio.test.gallery/7");
		RoboCursor c = new RoboCursor();
		c.setColumnNames(Arrays.asList("_data"));
		c.setResults(new Object[][] { { path.getPath() } });
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(uri, c);
		return new Intent().setData(uri);
	}

	private static OrderShowTaskDetailsActivity detail(String num) throws Exception {
		// The order number goes in the ordernum extra. The wait holds until the static order
		// carries this number through getBannerUrl and task_info has text.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderShowTaskDetailsActivity.class).putExtra("ordernum", num);
		final OrderShowTaskDetailsActivity a = Robolectric.buildActivity(OrderShowTaskDetailsActivity.class, i).setup().get();
		PersonalSession.waitFor(() -> OrderShowTaskDetailsActivity.order != null
				&& num.equals(OrderShowTaskDetailsActivity.order.getBannerUrl()) && a.taskAdapter.getCount() >= 0
				&& ((TextView) a.findViewById(R.id.task_info)).getText().length() > 0);
		return a;
	}

	private static void text(Activity a, int id, String value) {
		((EditText) a.findViewById(id)).setText(value);
	}

	/** Publish a task with an album picture and a photo, then edit it from its detail; then delete it. */
	@Test
	public void publishTaskWithPicturesThenEditAndDelete() throws Exception {
		// nearbyTab starts Publishingtasks, the first publish step.
		final com.dallalio.rrwl.publish.Publishingtasks pub = next(clickTab(R.id.nearbyTab), com.dallalio.rrwl.publish.Publishingtasks.class);
		// The related_no spinner reaching two entries marks the screen's data as loaded.
		PersonalSession.waitFor(() -> ((Spinner) pub.findViewById(R.id.related_no)).getCount() == 2);
		// The ids are used as they stand: et_reg_newpwd takes 20, et_reg_repeatpwd takes 5 and
		// et_reg_email takes the description.
		text(pub, R.id.et_reg_newpwd, "20");
		text(pub, R.id.et_reg_repeatpwd, "5");
		text(pub, R.id.et_reg_email, "买一箱牛奶");
		((Spinner) pub.findViewById(R.id.companyName)).setSelection(5); // a 1 hour limit
		// three pictures, then the first and the last taken off: the middle one moves to the first view
		for (String name : new String[] { "a", "b", "c" }) {
			// Each pass taps add, chooses album in the dialog, and answers the pick with a PNG
			// from the cache folder.
			click(pub, R.id.addImage);
			ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
			shadowOf(pub).receiveResult(shadowOf(pub).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
					picked(png(new File(pub.getCacheDir(), "album/" + name + ".png"))));
		}
		click(pub, R.id.picFile);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		// After the first delete, the view holding the last picture is found at run time: picFile2
		// if it is still visible, otherwise picFile1.
		click(pub, pub.findViewById(R.id.picFile2).getVisibility() == View.VISIBLE ? R.id.picFile2 : R.id.picFile1);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		// Only the middle picture remains, now shown in picFile.
		assertEquals(View.VISIBLE, pub.findViewById(R.id.picFile).getVisibility());
		assertEquals(View.GONE, pub.findViewById(R.id.picFile1).getVisibility());
		click(pub, R.id.picFile);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		assertEquals(View.GONE, pub.findViewById(R.id.picFile).getVisibility());
		click(pub, R.id.addImage);
		ShadowDialog.getLatestDialog().findViewById(R.id.album).performClick();
		// The album choice starts an ACTION_PICK request for a result.
		Intent pick = shadowOf(pub).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(pub).receiveResult(pick, Activity.RESULT_OK, picked(png(new File(pub.getCacheDir(), "album/milk.png"))));
		click(pub, R.id.addImage);
		ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
		Intent camera = shadowOf(pub).getNextStartedActivityForResult().intent;
		// The camera result carries no data, so test.jpg is written to external storage before the
		// null result is delivered.
		png(new File(Environment.getExternalStorageDirectory(), "test.jpg"));
		shadowOf(pub).receiveResult(camera, Activity.RESULT_OK, null);
		// picFile1 visible means both pictures, album and photo, are attached.
		assertEquals(View.VISIBLE, pub.findViewById(R.id.picFile1).getVisibility());

		click(pub, R.id.btn_reg_submit);
		final com.dallalio.rrwl.publish.PublishingtasksActivity step2 = next(pub, com.dallalio.rrwl.publish.PublishingtasksActivity.class);
		// contactName is prefilled with the logged-in user's name. goodsCost, serviceFee and
		// taskNote take the receiver's name, phone and address.
		assertEquals("Test Shop", ((EditText) step2.findViewById(R.id.contactName)).getText().toString());
		text(step2, R.id.goodsCost, "Wang Wu");
		text(step2, R.id.serviceFee, "13700000000");
		text(step2, R.id.taskNote, "5 Hill Road");
		click(step2, R.id.submitButton);
		Dialog price = ShadowDialog.getLatestDialog();
		// The 20 and 5 entered on the first step add up to the 25.0 total shown.
		assertEquals("25.0元", ((TextView) price.findViewById(R.id.totalLabel)).getText().toString());
		price.findViewById(R.id.confirmButton).performClick();
		PersonalSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.resultInfo) != null);
		String shown = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.resultInfo)).getText().toString();
		// The new task is third in the server's list, after the two tasks already there.
		String num = session.server.store().area(TaskCommands.Tasks.class).tasks.get(2).get("ordernum");
		assertTrue(shown, shown.contains(num));
		Map<String, String> t = task(num);
		// Receiver name, phone, address and the count of uploaded files are checked in one string,
		// so a failure shows all four; two files were sent.
		assertEquals("Wang Wu|13700000000|5 Hill Road|2", t.get("receivename") + "|" + t.get("receivephone") + "|"
				+ t.get("receiveaddress") + "|" + t.get("files").split(",").length);

		// Edit: the detail's edit loads the task again and opens the publish screens filled with it.
		final OrderShowTaskDetailsActivity d = detail(num);
		// The second picture loading from the picture server shows the detail is complete before
		// it is edited.
		PersonalSession.waitFor(() -> ((ImageView) d.findViewById(R.id.task_image2)).getDrawable() != null);
		click(d, R.id.task_edit);
		// The edit asks for confirmation; its positive button makes the detail load the task
		// again.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		final com.dallalio.rrwl.publish.Publishingtasks edit = next(d, com.dallalio.rrwl.publish.Publishingtasks.class);
		PersonalSession.waitFor(() -> ((EditText) edit.findViewById(R.id.et_reg_email)).getText().toString().equals("买一箱牛奶"));
		// The edit screen restores the time-limit spinner, whose selected item reads 1.
		assertEquals("1", ((Spinner) edit.findViewById(R.id.companyName)).getSelectedItem());
		text(edit, R.id.et_reg_email, "买两箱牛奶");
		click(edit, R.id.btn_reg_submit);
		com.dallalio.rrwl.publish.PublishingtasksActivity step2b = next(edit, com.dallalio.rrwl.publish.PublishingtasksActivity.class);
		assertEquals("Wang Wu", ((EditText) step2b.findViewById(R.id.goodsCost)).getText().toString());
		assertEquals("5 Hill Road", ((EditText) step2b.findViewById(R.id.taskNote)).getText().toString());
		click(step2b, R.id.submitButton);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
		// The edit is done once the server's description shows the new text.
		PersonalSession.waitFor(() -> "买两箱牛奶".equals(task(num).get("description")));

		// Deleting starts from the same detail d, which finishes after the cancel succeeds.
		click(d, R.id.task_delete);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		confirm("任务取消成功");
		assertEquals("任务取消", task(num).get("status"));
		assertTrue(d.isFinishing());
	}

	private Activity clickTab(int id) throws Exception {
		MapViewActivity m = map();
		m.findViewById(id).performClick();
		return m;
	}

	/** My published tasks list, a row opening the task; the row's QR, scanned, signs the task. */
	@Test
	public void publishedTasksList() throws Exception {
		// couponTab starts the list of tasks the user published.
		final TaskPublishedActivity list = next(clickTab(R.id.couponTab), TaskPublishedActivity.class);
		// The two tasks already in the store fill the list.
		PersonalSession.waitFor(() -> list.adapter.getCount() == 2);
		ListView lv = (ListView) list.findViewById(R.id.list);
		View row = list.adapter.getView(0, null, lv);
		assertEquals("接受申请", ((TextView) row.findViewById(R.id.textViewStatus)).getText().toString());
		assertEquals("￥25.0", ((TextView) row.findViewById(R.id.textViewAmount)).getText().toString());
		lv.performItemClick(row, 0, 0);
		// Tapping row 0 starts the detail for T100001.
		assertEquals("T100001", shadowOf(list).getNextStartedActivity().getStringExtra("ordernum"));

		// The row's image is a QR bitmap. Its pixels go through zxing's QRCodeReader with a hybrid
		// binarizer to produce the Result that a scan would give.
		Bitmap qr = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.imageViewPhoto)).getDrawable()).getBitmap();
		int[] px = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		Result code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(),
				qr.getHeight(), px))));
		// the scanner's beep: any raw file descriptor plays as a 100 ms sound
		DataSource.setFileDescriptorTransform((fd, offset) -> "raw:" + offset);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// handleDecode is given the decoded result directly, with no camera involved; the server
		// then marks T100001 as done.
		Robolectric.buildActivity(QRCodeScanMainActivity.class).setup().get().handleDecode(code, null);
		PersonalSession.waitFor(() -> "完成".equals(task("T100001").get("status")));
		// A fresh list is built to show the status read anew from the server.
		final TaskPublishedActivity again = Robolectric.buildActivity(TaskPublishedActivity.class).setup().get();
		PersonalSession.waitFor(() -> again.adapter.getCount() == 2);
		View signed = again.adapter.getView(0, null, lv);
		assertEquals("完成", ((TextView) signed.findViewById(R.id.textViewStatus)).getText().toString());
	}

	/** Choosing an applicant, refusing to sign, appraising a finished task; an edit refused. */
	@Test
	public void taskDetailActions() throws Exception {
		// T100001 has one applicant and shows no edit button.
		OrderShowTaskDetailsActivity d = detail("T100001");
		assertEquals(1, d.taskAdapter.getCount());
		assertEquals(View.GONE, d.findViewById(R.id.task_edit).getVisibility());
		// The applicant row's assign button accepts the task for user 1002.
		d.taskAdapter.getView(0, null, null).findViewById(R.id.applicant_assign).performClick();
		confirm("任务接受成功");
		assertEquals("任务已经接受|1002", task("T100001").get("status") + "|" + task("T100001").get("assignee"));

		// The detail is reopened after the status change before the report button is used.
		d = detail("T100001");
		click(d, R.id.task_report);
		Dialog report = ShadowDialog.getLatestDialog();
		((EditText) report.findViewById(R.id.reason_text)).setText("东西坏了");
		// The refusal is sent with the reason typed into the dialog, and the server stores both.
		report.findViewById(R.id.dialog_submit).performClick();
		confirm("任务拒签成功");
		assertEquals("拒绝签收|东西坏了", task("T100001").get("status") + "|" + task("T100001").get("refusedreason"));

		// T100002 is rated 4 on all three bars, stored as publishassess 1 and appraisal 4,4,4.
		d = detail("T100002");
		click(d, R.id.task_rating);
		Dialog rating = ShadowDialog.getLatestDialog();
		for (int id : new int[] { R.id.rating1, R.id.rating2, R.id.rating3 }) {
			((RatingBar) rating.findViewById(id)).setRating(4);
		}
		rating.findViewById(R.id.dialog_submit).performClick();
		confirm("任务评价成功");
		assertEquals("1|4,4,4", task("T100002").get("publishassess") + "|" + task("T100002").get("appraisal"));
	}

	/** My orders, appraising a finished one; an order's detail, cancelling one goods line and the order. */
	@Test
	public void ordersAndOrderDetail() throws Exception {
		session.server.store().area(TaskCommands.Tasks.class);
		ShopCommands.Shops shops = session.server.store().area(ShopCommands.Shops.class);
		// A copy of the second shop order becomes SO90002: two of G1 and one of G2 for 12.50, with
		// its status removed.
		Map<String, String> waiting = new java.util.LinkedHashMap<String, String>(shops.orders.get(1));
		waiting.put("ordernum", "SO90002");
		waiting.put("goods", "G1:2,G2:1");
		waiting.put("total", "12.50");
		waiting.remove("status");
		// waiting is the very map added to the store, so later checks read the server's changes
		// directly on it.
		shops.orders.add(waiting);

		OrderManagerMainActivity main = next(clickTab(R.id.orderTab), OrderManagerMainActivity.class);
		final OrderBuyGoodsFragment f = (OrderBuyGoodsFragment) main.getFragmentManager().findFragmentById(R.id.order_fragment);
		// The orders fragment shows two rows once the list has loaded.
		PersonalSession.waitFor(() -> f.adapter.getCount() == 2);
		View row = f.adapter.getView(0, null, null);
		row.findViewById(R.id.order_rate).performClick();
		// Idling the looper lets the rating dialog appear before it is looked up.
		ShadowLooper.idleMainLooper();
		Dialog rating = ShadowDialog.getLatestDialog();
		for (int id : new int[] { R.id.rating1, R.id.rating2, R.id.rating3 }) {
			((RatingBar) rating.findViewById(id)).setRating(5);
		}
		rating.findViewById(R.id.dialog_submit).performClick();
		confirm("订单评价成功");
		// The rated order is orders.get(1), which now has buyerassess 1; its rate button is then
		// hidden.
		assertEquals("1", shops.orders.get(1).get("buyerassess"));
		assertEquals(View.GONE, f.adapter.getView(0, null, null).findViewById(R.id.order_rate).getVisibility());

		ListView lv = (ListView) f.getView();
		// Row 1 is SO90002, whose number travels in the ordernum extra.
		lv.performItemClick(f.adapter.getView(1, null, lv), 1, 1);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals("SO90002", open.getStringExtra("ordernum"));
		final OrderShowDetailsActivity detail = Robolectric.buildActivity(OrderShowDetailsActivity.class, open).setup().get();
		PersonalSession.waitFor(() -> detail.order != null);
		ListView goods = (ListView) detail.findViewById(R.id.order_goods);
		assertEquals(2, goods.getAdapter().getCount());
		// G1's stock is read before the delete so the return of units can be measured.
		int stock = Integer.parseInt(shops.goods("G1").get("stock"));
		// Deleting the G1 line returns its 2 units to stock and cuts the total from 12.50 to 3.50,
		// so that line was worth 9.00.
		goods.getAdapter().getView(0, null, goods).findViewById(R.id.buttonDelete).performClick();
		confirm("操作成功");
		PersonalSession.waitFor(() -> detail.order.getItems().size() == 1);
		assertEquals(stock + 2, Integer.parseInt(shops.goods("G1").get("stock")));
		assertEquals("3.50", waiting.get("total"));
		// Cancelling the whole order sets the status on the same waiting map.
		click(detail, R.id.order_cancel);
		confirm("操作成功");
		assertEquals("订单取消", waiting.get("status"));
	}

	/** Personal info from the personal center's avatar: a new avatar uploaded, the nickname changed. */
	@Test
	public void personalInfoAvatarAndNickname() throws Exception {
		PersonalCenterMainActivity center = Robolectric.buildActivity(PersonalCenterMainActivity.class).setup().get();
		// Tapping the avatar in the personal center starts PersonalInfo.
		center.findViewById(R.id.avatar_view).performClick();
		final PersonalInfo info = next(center, PersonalInfo.class);
		info.findViewById(R.id.info_avatar).performClick();
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		// The avatar pick is answered with face.png through the fake gallery URI.
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, picked(png(new File(info.getCacheDir(), "face.png"))));
		final Store.User user = session.server.store().user("1001");
		PersonalSession.waitFor(() -> user.info.get("userface") != null
				&& ((ImageView) info.findViewById(R.id.info_avatar)).getDrawable() != null);
		// The stored userface is also what the app's user info returns from getZoneCode, and
		// PersonalInfo has set RESULT_OK.
		assertEquals(user.info.get("userface"), DallaLioApp.getInstance().getUserInfo().getZoneCode());
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

		info.findViewById(R.id.info_nickname).performClick();
		final Activity nick = next(info, com.dallalio.rrwl.personal.NickName.class);
		// The nickname field starts with the current dealer name.
		assertEquals("Test Shop", ((EditText) nick.findViewById(R.id.info_edit)).getText().toString());
		text(nick, R.id.info_edit, "Fresh Shop");
		nick.findViewById(R.id.info_save).performClick();
		PersonalSession.waitFor(() -> nick.isFinishing());
		// Saving changes dealername only; dealeraddress keeps 1 Test Road.
		assertEquals("Fresh Shop|1 Test Road", user.info.get("dealername") + "|" + user.info.get("dealeraddress"));
		// The new name also reaches the app's user info through getUnitPrice.
		assertEquals("Fresh Shop", DallaLioApp.getInstance().getUserInfo().getUnitPrice());
	}

	/** Rules and error replies: a bad identity number, editing a task with applicants, no server. */
	@Test
	public void refusedChangesAndNetworkError() throws Exception {
		// IDNumber refuses 12345 on the screen; it stays open and no certifyno is stored.
		final Activity id = Robolectric.buildActivity(com.dallalio.rrwl.personal.IDNumber.class).setup().get();
		text(id, R.id.info_edit, "12345");
		id.findViewById(R.id.info_save).performClick();
		confirm("身份证号码不正确");
		assertTrue(!id.isFinishing() && session.server.store().user("1001").info.get("certifyno") == null);

		OrderShowTaskDetailsActivity d = detail("T100001");
		// LoadTaskDetailListener is called directly with no dialog. Because T100001 has an
		// applicant, editing is refused and no screen is started.
		new LoadTaskDetailListener(d).onClick(null, 0);
		confirm("已经有申请者，不能编辑");
		assertEquals(null, shadowOf(d).getNextStartedActivity());

		// With the server stopped, opening the list ends in the network error alert, and the
		// adapter stays empty.
		session.server.stop();
		TaskPublishedActivity list = next(clickTab(R.id.couponTab), TaskPublishedActivity.class);
		confirm("您的网络不给力，请检查后重试");
		assertEquals(0, list.adapter.getCount());
	}
}
