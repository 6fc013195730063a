/*
 * Exercises the rrwl shop screens against a BusinessServer on port 8099 and a PictureServer on a
 * free port. setUp logs in without the login screen. It sends a LOGINIOSPHONE request, made of
 * empty header fields and a login body with the DES-encrypted password, over SocketClient, then
 * decodes and parses the reply and stores the user info and the logged-in flag on the app. Tests
 * start activities directly or from intents captured off the application and wait with await for
 * replies. They check views, the latest share text and the server's shop store. tearDown settles
 * app threads before stopping both servers.
 */
package com.dallalio.rrwl.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.dallalio.DallaLioApp;
import com.dallalio.MainActivity;
import com.dallalio.R;
import com.dallalio.parse.XmlParsers;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.LoginRequest;
import com.dallalio.rrwl.model.Product;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;
import com.dallalio.util.ZipStringDecoder;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.sharesdk.onekeyshare.OnekeyShare;
import stubs.files.PictureServer;
import stubs.server.BusinessServer;
import stubs.server.ShopCommands;

/** The shop jobs against the S1 stand-in and the picture server, with a logged-in user. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShopsJobsTest {
	static {
		// A spinner reports a selection as a device does (once, on layout), not on every setSelection.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
	}

	private BusinessServer server;
	private PictureServer pictures;
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		server = new BusinessServer(8099);
		server.start();
		// Port 0 asks for a free port.
		pictures = new PictureServer(0);
		pictures.start();
		// Every header field is an empty string rather than null.
		HeaderRequest h = new HeaderRequest();
		h.setCommandId("");
		h.setInModeCode("");
		h.setAcctIdOutcall("");
		h.setAppUserId("");
		LoginRequest login = new LoginRequest();
		login.setUserName("13800000001");
		// The password is encrypted with DesEncryptor.encryptParam before it goes into the
		// request.
		login.setUserPwd(DesEncryptor.encryptParam("123456"));
		login.setUserMac("");
		login.setUserIp("");
		login.setNoticeType("");
		// The command name comes before the XML document in one message; the reply is decoded with
		// ZipStringDecoder before it is parsed.
		String reply = new SocketClient().sendMessage(app, "LOGINIOSPHONE <?xml version=\"1.0\" encoding=\"utf-8\"?><root>"
				+ h.toXml() + "<body>" + login.toXml() + "</body></root>");
		// The parsed session's fullBill becomes the app's user, and the logged-in flag is set,
		// which is the state the shop screens read.
		DallaLioApp.getInstance().setUserInfo(XmlParsers.parseSession(ZipStringDecoder.decode(reply)).fullBill);
		DallaLioApp.getInstance().setLoggedIn(true);
	}

	@After
	public void tearDown() {
		com.dallalio.Settle.appThreads();
		server.stop();
		pictures.stop();
	}

	/**
	 * Checks the condition before each sleep and idle, waiting 20 ms between passes, and fails
	 * with "timed out" after 10 seconds.
	 */
	static void await(BooleanSupplier cond) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!cond.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * setClass overrides any component already in the intent, so captured intents start as the
	 * given type.
	 */
	private <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
	}

	/**
	 * Reads the application's shadow rather than an activity's, so starts made from any context in
	 * the app are captured.
	 */
	private Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	private ShopCommands.Shops shops() {
		return server.store().area(ShopCommands.Shops.class);
	}

	/** The home grid's rrwl item opens the map on the user's area, which asks for shops. */
	@Test
	public void entryOpensTheMapOnTheUsersArea() throws Exception {
		MainActivity home = Robolectric.setupActivity(MainActivity.class);
		GridView grid = (GridView) home.findViewById(R.id.gridMain);
		// Position 13 is taken as the rrwl item; the grid is not searched by key here.
		grid.performItemClick(null, 13, 0);
		Intent entry = shadowOf(home).getNextStartedActivity();
		assertEquals(MapViewActivity.class.getName(), entry.getComponent().getClassName());
		org.robolectric.android.controller.ActivityController<MapViewActivity> c = Robolectric.buildActivity(MapViewActivity.class, entry).setup();
		MapViewActivity a = c.get();
		AMap map = a.aMap;
		// A 2000 m circle is drawn, and the camera centres on latitude 22.5409278 to within 1e-9.
		assertEquals(2000, map.getCircles().get(0).getRadius(), 0.001);
		assertEquals(22.5409278, map.getCameraPosition().target.latitude, 1e-9);
		// With no location fix, LocationHolder.location holds MapHelper.DEFAULT_LATLNG.
		assertEquals(MapHelper.DEFAULT_LATLNG, LocationHolder.location);
		await(() -> !a.loadingDialog.isShowing());
		// back on the map within a second of leaving it: the map stays shown
		c.pause().resume();
		// Advances the looper two seconds, past the one-second window, so a delayed hiding of the
		// map would already have run.
		ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
		assertEquals(View.VISIBLE, a.mapView.getVisibility());
	}

	/** Nearby shops become markers (close ones grouped); a marker tap shows its shops. */
	@Test
	public void nearbyShopsShowAsMarkersAndAMarkerTapShowsItsShops() throws Exception {
		MapViewActivity a = start(MapViewActivity.class, new Intent());
		AMap map = a.aMap;
		// Two markers are expected, because close shops are grouped into one marker.
		await(() -> map.getMarkers().size() == 2);
		assertTrue(map.clickMarker(map.getMarkers().get(0)));
		View root = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
		// turned to the next shop before the first shop's photo comes: the photo still lands on its own page
		ViewPager pager = (ViewPager) root.findViewById(R.id.viewpager);
		pager.setCurrentItem(1);
		// Pages are tagged by position, so tag "0" is the first shop's page.
		await(() -> root.findViewWithTag("0") != null);
		View page = root.findViewWithTag("0");
		ImageView photo = (ImageView) page.findViewById(R.id.ivDistrict);
		await(() -> photo.getVisibility() == View.VISIBLE);
		assertNotNull(photo.getDrawable());
		pager.setCurrentItem(0);
		assertEquals("Corner Store", text(page, R.id.tvAddress));
		ListView menus = (ListView) page.findViewById(R.id.menuList);
		// Three menus: item 0 opens a detail carrying its content, and item 2 shares.
		assertEquals(3, menus.getAdapter().getCount());
		menus.performItemClick(null, 0, 0);
		Intent menu = nextStarted();
		assertEquals(MapShowMenuDetailsActivity.class.getName(), menu.getComponent().getClassName());
		assertEquals("All drinks 10% off today", menu.getStringExtra("content"));
		menus.performItemClick(null, 2, 0);
		// OnekeyShare.last holds the latest share request.
		assertTrue(OnekeyShare.last.text.contains("易缴宝"));
		page.findViewById(R.id.tv_in_store).performClick();
		// The shop reaches the goods screen as a Product whose remark holds the shop id and whose
		// image field holds the shop's name.
		Product shop = (Product) nextStarted().getSerializableExtra("data");
		assertEquals("2001", shop.getRemark());
		assertEquals("Corner Store", shop.getImage());
	}

	/** A menu's detail shows its text, or its picture. */
	@Test
	public void menuDetailShowsTextOrPicture() throws Exception {
		// Type "img" makes the content a picture URL, shown as a single ImageView child.
		MapShowMenuDetailsActivity a = start(MapShowMenuDetailsActivity.class, new Intent()
				.putExtra("name", "Poster").putExtra("content", PictureServer.url("menu1.png")).putExtra("type", "img"));
		assertEquals("Poster", text(a.getWindow().getDecorView(), R.id.text_view_1));
		await(() -> a.contentContainer.getChildCount() == 1);
		assertTrue(a.contentContainer.getChildAt(0) instanceof ImageView);
	}

	/** A shop's goods by category, a goods item's detail, and sharing it. */
	@Test
	public void goodsCatalogueOpensAGoodsDetailThatShares() throws Exception {
		Product shop = new Product();
		shop.setRemark("2001");
		shop.setImage("Corner Store");
		MapShopGoodsActivity first = start(MapShopGoodsActivity.class, new Intent().putExtra("data", shop));
		// currentGrid stays null until the goods reply arrives.
		await(() -> first.currentGrid != null);
		// a long press, Back, and the shop entered again: it opens as before
		first.currentGrid.getAdapter().getView(0, null, first.currentGrid).performLongClick();
		first.onBackPressed();
		MapShopGoodsActivity a = start(MapShopGoodsActivity.class, new Intent().putExtra("data", shop));
		await(() -> a.currentGrid != null);
		GridView grid = a.currentGrid;
		// Two goods in the category; the next wait lets the first item's image load before it is
		// clicked.
		assertEquals(2, grid.getAdapter().getCount());
		await(() -> a.shopData.goodsList.getHistory().get(0).getImage() != null);
		grid.getAdapter().getView(0, null, grid).performClick();
		ShadowLooper.idleMainLooper();
		Intent detail = nextStarted();
		MapShopGoodsDetailsActivity d = start(MapShopGoodsDetailsActivity.class, detail);
		View root = d.getWindow().getDecorView();
		assertEquals("Green Tea", text(root, R.id.goods_name));
		// Prices are shown with a currency sign and a unit suffix, with two decimals.
		assertEquals("￥4.50元", text(root, R.id.goods_promotion_price));
		assertEquals("￥5.00元", text(root, R.id.goods_original_price));
		// The share tap is made only after the goods bitmap has loaded.
		await(() -> d.goodsBitmap != null);
		root.findViewById(R.id.favorite_button).performClick();
		assertTrue(OnekeyShare.last.text.contains("汇费通"));
	}

	/** Buying from a goods detail: a saved receiver fills the form, the order is saved, stock drops. */
	@Test
	public void buyingSavesTheOrderAndLowersTheStock() throws Exception {
		start(MapViewActivity.class, new Intent());
		Map<String, String> tea = shops().goods("G1");
		Product p = new Product();
		p.setRemark("2001");
		// A Shop object carries goods data: name holds the id G1, email the discount, address the
		// name, city the price and remark the picture URL.
		com.dallalio.rrwl.model.Shop item = new com.dallalio.rrwl.model.Shop();
		item.setName("G1");
		item.setEmail(tea.get("discount"));
		item.setAddress(tea.get("name"));
		item.setCity(tea.get("price"));
		item.setRemark(PictureServer.url(tea.get("image")));
		p.setItems(new java.util.ArrayList<>(java.util.Arrays.asList(item)));
		MapShopGoodsDetailsActivity d = start(MapShopGoodsDetailsActivity.class, new Intent().putExtra("data", p));
		d.findViewById(R.id.add_cart_button).performClick();
		d.findViewById(R.id.share_button).performClick();
		MapShopBuyGoodsActivity b = start(MapShopBuyGoodsActivity.class, nextStarted());
		ListView receivers = (ListView) b.findViewById(R.id.goods_list_view);
		// Waits for the single saved receiver.
		await(() -> receivers.getAdapter().getCount() == 1);
		View row = receivers.getAdapter().getView(0, null, receivers);
		View select = row.findViewById(R.id.buttonAction);
		// The first tap fills the form from the receiver, the second clears it, and the third
		// fills it again before submitting.
		select.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("8 Garden Road", b.receiverAddressEdit.getText().toString());
		select.performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("", b.receiverNameEdit.getText().toString());
		select.performClick();
		ShadowLooper.idleMainLooper();
		b.findViewById(R.id.submit_button).performClick();
		View confirm = b.dialog.getWindow().getDecorView();
		// Two units at the 4.50 promotion price: 2 * 4.50 = 9.0.
		assertEquals("9.0元", text(confirm, R.id.confirm_cost));
		confirm.findViewById(R.id.right_button).performClick();
		// Waits until the dialog shows the result layout holding left_text_view.
		await(() -> b.dialog.isShowing() && b.dialog.getWindow().getDecorView().findViewById(R.id.left_text_view) != null);
		assertEquals("您此次交易订单号为:SO100001", text(b.dialog.getWindow().getDecorView(), R.id.left_text_view));
		// A successful purchase also finishes the goods detail screen.
		assertTrue(d.isFinishing());
		// The stock falls by the 2 units recorded in the order as "G1:2".
		assertEquals("18", tea.get("stock"));
		// The newest order is the last one in the store's list.
		Map<String, String> order = shops().orders.get(shops().orders.size() - 1);
		assertEquals("G1:2", order.get("goods"));
		assertEquals("Li Lei", order.get("receivename"));
		assertEquals("13800000001", order.get("publishphone"));
		assertEquals("1 Test Road", order.get("publishaddress"));
	}

	@Test
	public void orderTotalOfADecimalPriceIsExact() throws Exception {
		start(MapViewActivity.class, new Intent());
		Product p = new Product();
		p.setRemark("2001");
		com.dallalio.rrwl.model.Shop item = new com.dallalio.rrwl.model.Shop();
		item.setName("G1");
		// Here email holds the price 1.1 and phone the quantity 3, so the total must show 3.3 and
		// not a binary rounding such as 3.3000000000000003.
		item.setEmail("1.1");
		item.setPhone("3");
		p.setItems(new java.util.ArrayList<>(java.util.Arrays.asList(item)));
		MapShopBuyGoodsActivity b = start(MapShopBuyGoodsActivity.class, new Intent().putExtra("data", p));
		b.receiverNameEdit.setText("Li Lei");
		b.receiverPhoneEdit.setText("13800000001");
		b.receiverAddressEdit.setText("8 Garden Road");
		b.findViewById(R.id.submit_button).performClick();
		assertEquals("3.3元", text(b.dialog.getWindow().getDecorView(), R.id.confirm_cost));
	}

	/** The server's error text is shown; a network error shows one dialog and stops. */
	@Test
	public void errorRepliesShowTheServersTextAndANetworkErrorStops() throws Exception {
		Product shop = new Product();
		// Shop 9999 is unknown to the server, so its error text must be shown.
		shop.setRemark("9999");
		MapShopGoodsActivity g = start(MapShopGoodsActivity.class, new Intent().putExtra("data", shop));
		await(() -> !g.loadingDialog.isShowing());
		// With the server stopped, the map's request fails at the network.
		server.stop();
		MapViewActivity m = start(MapViewActivity.class, new Intent());
		await(() -> !m.loadingDialog.isShowing());
		java.util.List<String> shown = new java.util.ArrayList<>();
		// Progress dialogs are skipped, so only message dialogs are compared: the server's error
		// first, then exactly one network error.
		for (Object o : ShadowAlertDialog.getShownDialogs()) {
			if (!(o instanceof android.app.ProgressDialog)) {
				shown.add(String.valueOf(shadowOf((AlertDialog) o).getMessage()));
			}
		}
		assertEquals(java.util.Arrays.asList("店铺不存在", "您的网络不给力，请检查后重试"), shown);
	}
}
