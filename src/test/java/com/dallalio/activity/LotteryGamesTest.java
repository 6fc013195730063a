/*
 * Builds each game activity directly with a lottery id, issue number and notify text, taps numbers
 * on its grids, and then reads back both the running total text and the slip sent to
 * LotteryBuyActivity. confirmedSlip reads the slip from the started intent's bet_json extra into a
 * BetSlip and flattens it into space-separated "buyText|count|saleId" items, so a whole slip
 * compares as one string. LotteryPartnerTest reuses the static helpers here. These tests start no
 * server.
 */
package com.dallalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.AppManager;
import com.dallalio.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** Each game's picking rules: numbers tapped, bet count shown, and the slip handed to the buy screen. */
@RunWith(RobolectricTestRunner.class)
public class LotteryGamesTest {
	@Before
	public void setUp() {
		// Registers the application with AppManager before any game activity is built in a test.
		AppManager.getInstance().init(RuntimeEnvironment.getApplication());
	}

	static <T extends Activity> T open(Class<T> type, int lotteryId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
		intent.putExtra("lottery_id", lotteryId).putExtra("issue_no", "2026001").putExtra("notify_text", "n");
		// setup takes the activity through create, start, resume and visible, so its grids and
		// adapters exist on return.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void tap(Activity a, int gridId, int... positions) {
		tap((GridView) a.findViewById(gridId), positions);
	}

	static void tap(GridView grid, int... positions) {
		// Each position gets a freshly inflated view, and position and id are both p. The looper
		// is idled once after all taps, so posted updates to the totals have run.
		for (int p : positions) grid.performItemClick(grid.getAdapter().getView(p, null, grid), p, p);
		ShadowLooper.idleMainLooper();
	}

	static GridView grid(Activity a, int containerId, int gridId) {
		// The lookup is scoped to the container because several containers reuse the same grid id,
		// as in game06 and game15.
		return (GridView) a.findViewById(containerId).findViewById(gridId);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void mode(Activity a, int spinnerId, int position) {
		((Spinner) a.findViewById(spinnerId)).setSelection(position);
		// Idled so the selection callback has run before the next tap.
		ShadowLooper.idleMainLooper();
	}

	/** Confirms and returns the slip the buy screen receives: "buyText|count|saleId" per line. */
	static String confirm(Activity a, int buttonId) {
		LotteryTestSupport.click(a, buttonId);
		return confirmedSlip(a);
	}

	static String confirmedSlip(Activity a) {
		// getNextStartedActivity removes the intent, so each confirmed slip can be read only once.
		Intent intent = Shadows.shadowOf(a).getNextStartedActivity();
		assertEquals(LotteryBuyActivity.class.getName(), intent.getComponent().getClassName());
		BetSlip slip = new BetSlip();
		slip.fromJson(intent.getStringExtra("bet_json"));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < slip.size(); i++) {
			BetItem item = slip.getItem(i);
			// Items are joined with a single space; one item with buyText 12*3*9^, count 2 and
			// saleId 1 gives 12*3*9^|2|1.
			sb.append(sb.length() > 0 ? " " : "").append(item.buyText).append('|').append(item.count).append('|').append(item.saleId);
		}
		return sb.toString();
	}

	@Test
	public void game04() {
		LotteryActivity04 a = open(LotteryActivity04.class, 4);
		tap(a, R.id.activity_lottery_04_first_grid, 1, 2);
		tap(a, R.id.activity_lottery_04_second_grid, 3);
		tap(a, R.id.activity_lottery_04_third_grid, 9);
		// Two numbers in the first grid and one each in the second and third give 2 × 1 × 1 = 2
		// bets, at 2 yuan each 4 yuan.
		assertEquals("共2注4元", text(a, R.id.lottery_total));
		assertEquals("12*3*9^|2|1", confirm(a, R.id.menu_bet_buy));
		LotteryTestSupport.click(a, R.id.menu_bet_spin);
		// Spin followed by the ten-bet choice sends a slip of ten items, counted by splitting on
		// spaces.
		LotteryTestSupport.click(a, R.id.bet_choice_ten);
		assertEquals(10, confirmedSlip(a).split(" ").length);
	}

	@Test
	public void game04GroupModes() {
		LotteryActivity04 a = open(LotteryActivity04.class, 4);
		// Spinner positions 1 and 2 are the group modes. In mode 1 three numbers count as six
		// bets; in mode 2 four numbers count as four bets.
		mode(a, R.id.activity_lottery_04_bet_mode, 1);
		tap(a, R.id.activity_lottery_04_first_grid, 1, 2, 3);
		assertEquals("共6注12元", text(a, R.id.lottery_total));
		assertEquals("**123^|6|5", confirm(a, R.id.menu_bet_buy));
		mode(a, R.id.activity_lottery_04_bet_mode, 2);
		tap(a, R.id.activity_lottery_04_first_grid, 1, 2, 3, 4);
		assertEquals("共4注8元", text(a, R.id.lottery_total));
		assertEquals("**1234^|4|4", confirm(a, R.id.menu_bet_buy));
	}

	@Test
	public void game06And08Positions() {
		LotteryActivity06 a = open(LotteryActivity06.class, 6);
		String[] rows = {"first", "second", "third", "fourth", "fifth", "sixth", "seventh"};
		// Row containers are found by name, e.g. first_number__7052. The first row takes positions
		// 1 and 3 and rows two to five take 5, so 2×1×1×1×1 = 2 bets.
		for (int i = 0; i < 5; i++) tap(grid(a, a.getResources().getIdentifier(rows[i] + "_number__7052", "id", a.getPackageName()), R.id.number_grid__7052), i == 0 ? new int[] {1, 3} : new int[] {5});
		assertEquals("共2注4元", text(a, R.id.total__7052));
		LotteryTestSupport.click(a, R.id.buy);
		// peek leaves the intent queued for confirmedSlip, and the same intent is kept to open the
		// buy screen.
		Intent toBuy = Shadows.shadowOf(a).peekNextStartedActivity();
		assertEquals("13*5*5*5*5^|2|1", confirmedSlip(a));
		// one random bet added to this 复式 slip is a single bet
		LotteryBuyActivity buy = Robolectric.buildActivity(LotteryBuyActivity.class, toBuy).setup().get();
		LotteryTestSupport.click(buy, R.id.btnBuyPartner);
		assertEquals(0, (int) ((OrderListAdapter) buy.betListView.getAdapter()).data.getItem(1).saleId);
		LotteryActivity08 b = open(LotteryActivity08.class, 8);
		// Seven rows with one number each, row i taking position i, make one bet.
		for (int i = 0; i < 7; i++) tap(grid(b, b.getResources().getIdentifier(rows[i] + "_number__7052", "id", b.getPackageName()), R.id.number_grid__7052), i);
		assertEquals("共1注2元", text(b, R.id.total__7052));
		assertEquals("0*1*2*3*4*5*6^|1|0", confirm(b, R.id.lottery_button_confirm));
	}

	@Test
	public void game12() {
		LotteryActivity12 a = open(LotteryActivity12.class, 12);
		tap(a, R.id.lottery_number_grid_0, 1, 2);
		tap(a, R.id.lottery_number_grid_1, 3);
		tap(a, R.id.lottery_number_grid_2, 4, 5);
		// Two, one and two numbers across the three grids give 2 × 1 × 2 = 4 bets, 8 yuan.
		assertEquals("共4注8元", text(a, R.id.total_text));
		assertEquals("12,3,45^|4|2", confirm(a, R.id.lottery_button_confirm));
		mode(a, R.id.play_mode_spinner, 2);
		tap(a, R.id.lottery_number_grid_0, 1, 2, 3, 4);
		assertEquals("共4注8元", text(a, R.id.total_text));
		assertEquals("1,2,3,4^|4|7", confirm(a, R.id.lottery_button_confirm));
		// Clear resets both the total and the selected count.
		LotteryTestSupport.click(a, R.id.lottery_button_clear);
		assertEquals("共0注0元 已选0个", text(a, R.id.total_text) + " " + text(a, R.id.first_choose_count_textview));
	}

	@Test
	public void game13() {
		LotteryActivity13 a = open(LotteryActivity13.class, 13);
		tap(a, R.id.redGrid, 0, 2, 4, 6, 8, 10);
		tap(a, R.id.blueGrid, 0, 1, 2);
		// Grid position p shows as p+1 in two digits, so red positions 0, 2, …, 10 become
		// 010305070911; reds come before blues in buyText.
		assertEquals("共18注36元", text(a, R.id.betStatus));
		assertEquals("*010305070911|*010203^|18|1", confirm(a, R.id.lottery_button_confirm));
	}

	@Test
	public void game15() {
		LotteryActivity15 a = open(LotteryActivity15.class, 15);
		// hundred_role and ten_role each hold their own number_grid.
		mode(a, R.id.lottery_type_spinner, 1);
		tap(grid(a, R.id.hundred_role, R.id.number_grid), 1, 2);
		tap(grid(a, R.id.ten_role, R.id.number_grid), 3);
		assertEquals("共2注4元", text(a, R.id.lot_bet_statics_text));
		assertEquals("12,3^|2|202", confirm(a, R.id.lottery_button_confirm));
		mode(a, R.id.lottery_type_spinner, 5);
		tap(grid(a, R.id.hundred_role, R.id.number_grid), 0);
		tap(grid(a, R.id.ten_role, R.id.number_grid), 3);
		assertEquals("共1注2元", text(a, R.id.lot_bet_statics_text));
		assertEquals("2,4^|1|601", confirm(a, R.id.lottery_button_confirm));
		// quick pick: two numbers for type 6, three for type 8
		mode(a, R.id.lottery_type_spinner, 6);
		LotteryTestSupport.click(a, R.id.lottery_button_auto);
		assertEquals("已选2个", ((TextView) a.findViewById(R.id.hundred_role).findViewById(R.id.state_text)).getText().toString());
		mode(a, R.id.lottery_type_spinner, 8);
		LotteryTestSupport.click(a, R.id.lottery_button_auto);
		assertEquals("已选3个", ((TextView) a.findViewById(R.id.hundred_role).findViewById(R.id.state_text)).getText().toString());
	}

	@Test
	public void game34() {
		LotteryActivity34 a = open(LotteryActivity34.class, 34);
		mode(a, R.id.play_type_spinner, 1);
		tap(grid(a, R.id.ball_zone_1, R.id.lottery34_number_grid), 0, 1, 2, 3);
		assertEquals("共6注12元", text(a, R.id.all_cost_text));
		assertEquals("01,02,03,04^|6|202", confirm(a, R.id.submitBet));
		mode(a, R.id.play_type_spinner, 13);
		tap(grid(a, R.id.ball_zone_1, R.id.lottery34_number_grid), 0);
		tap(grid(a, R.id.ball_zone_2, R.id.lottery34_number_grid), 1, 2, 3, 4);
		assertEquals("共6注12元", text(a, R.id.all_cost_text));
		assertEquals("01*02,03,04,05^|6|303", confirm(a, R.id.submitBet));
	}

	@Test
	public void game88() {
		LotteryActivity88 a = open(LotteryActivity88.class, 88);
		tap(a, R.id.number_grid, 0, 1, 2, 3, 4, 5, 6, 7);
		assertEquals("共8注16元", text(a, R.id.lottery_cost));
		assertEquals("01,02,03,04,05,06,07,08^|8|1", confirm(a, R.id.submitBet));
	}

	@Test
	public void quickPickOverlayAndShake() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LotteryActivity06.class).putExtra("lottery_id", 6).putExtra("issue_no", "2026001");
		// Kept as a controller so the activity can be paused and resumed later in the test.
		ActivityController<LotteryActivity06> controller = Robolectric.buildActivity(LotteryActivity06.class, intent).setup();
		LotteryActivity06 a = controller.get();
		LotteryTestSupport.click(a, R.id.all);
		assertEquals("共1注2元", text(a, R.id.total__7052));
		LotteryTestSupport.click(a, R.id.random);
		LotteryTestSupport.click(a, R.id.bet_3);
		String slip = confirmedSlip(a);
		// Expects exactly three random items, each five single digits joined by asterisks, with
		// count 1 and sale id 0.
		assertTrue(slip, slip.matches("(\\d\\*\\d\\*\\d\\*\\d\\*\\d\\^\\|1\\|0 ?){3}"));
		SensorManager manager = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The sensor is added before pause and resume, so a listener registered again on resume
		// can find it.
		Shadows.shadowOf(manager).addSensor(accelerometer);
		controller.pause().resume();
		a.lastResumeTime -= 3500; // shakes count from 3 s after resume
		// A single accelerometer event of 20, 0, 9 sent after the 3 s window yields a slip with
		// one random bet.
		Shadows.shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {20, 0, 9}).build());
		ShadowLooper.idleMainLooper();
		assertTrue(confirmedSlip(a).matches("\\d\\*\\d\\*\\d\\*\\d\\*\\d\\^\\|1\\|0"));
	}

	@Test
	public void numberLimitsAndRefusals() {
		LotteryActivity11 ssq = open(LotteryActivity11.class, 11);
		// Seventeen taps leave 16 selected, so the red grid stops accepting numbers at 16.
		tap(ssq, R.id.red_balls_grid, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16);
		assertEquals("已选16个", text(ssq, R.id.choose_red_count));
		tap(ssq, R.id.blue_balls_grid, 0, 1);
		// C(16,6) = 8008 red combinations × 2 blue numbers give 16016 bets; at 2 yuan each, 32032
		// yuan is over the 20000 limit the toast names.
		assertEquals("共16016注32032元", text(ssq, R.id.total_text));
		LotteryTestSupport.click(ssq, R.id.lottery_button_confirm);
		assertEquals("单张彩票不能超过2万", ShadowToast.getTextOfLatestToast());
		// The refused slip starts no activity.
		assertNull(Shadows.shadowOf(ssq).getNextStartedActivity());
		LotteryActivity15 ssc = open(LotteryActivity15.class, 15);
		mode(ssc, R.id.lottery_type_spinner, 6);
		tap(grid(ssc, R.id.hundred_role, R.id.number_grid), 0, 1, 2, 3, 4, 5, 6, 7);
		assertEquals("共21注42元", text(ssc, R.id.lot_bet_statics_text));
	}
}
