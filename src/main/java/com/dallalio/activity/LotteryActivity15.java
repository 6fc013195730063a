/*
 * Drives a number-picking screen for one lottery: a spinner chooses one of nine play types
 * (positions 0 to 8), and refreshView resets the five number-grid rows, shows only the rows that
 * type uses and relabels them. Selections live in each row's NumberGridAdapter, and the count,
 * bet-count and cost labels are recomputed from those adapters. computeBetCount feeds both the
 * cost line and submitBet's limits. submitBet turns the selections into a BetSlip through
 * buildBetOrder and passes it as JSON, with the lottery id, notice text and issue number, to
 * LotteryBuyActivity. The accelerometer listener is registered on resume and removed on pause, and
 * refreshView also runs on every resume, clearing the five rows' selections.
 */
package com.dallalio.activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalio.FinishableActivity;
import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The row helpers below take a row layout id, look the row up with findViewById and quietly do
 * nothing, or return zero or an empty list, when the row or its number_grid is absent.
 */
public class LotteryActivity15 extends FinishableActivity {

	TextView notifyView;
	View explainLayer;
	/**
	 * Filled by createGrid with the grids of the five rows in order and tagged 1 to 5; any of them
	 * may be null when its row layout is absent.
	 */
	GridView ballGrid1;
	GridView ballGrid2;
	GridView ballGrid3;
	GridView ballGrid4;
	GridView ballGrid5;

	Spinner typeSpinner;
	/**
	 * notifyText and issueNo come from the launching intent and may be null; both are forwarded
	 * unchanged to LotteryBuyActivity, and notifyText is rendered as HTML.
	 */
	String notifyText;
	String issueNo;
	ScrollView rowScrollView;
	/**
	 * Defaults to 4 when the intent lacks lottery_id; it picks the explain asset file and is
	 * stored in the bet slip.
	 */
	int lotteryId;
	/**
	 * When true, type 7 with exactly two numbers counts as one bet and is encoded with the first
	 * number repeated; hideAllRows resets it to false on every refreshView.
	 */
	boolean isSpecialBet = false;

	/**
	 * These are created by registerSensors; sensorManager is non-null only between registerSensors
	 * and unregisterSensors.
	 */
	SensorManager sensorManager;
	Lottery15ShakeListener shakeListener;
	Vibrator vibrator;
	Lottery15DelayHandler shakeHelper;

	/**
	 * Wall-clock milliseconds of the latest onResume; 0 before the first resume.
	 */
	long lastResumeTime = 0;

	@Override
	public void onBackPressed() {
		// While the explain overlay is showing, Back only hides it; otherwise, or when the layout
		// has no overlay, Back is handled as usual.
		if (null == explainLayer) {
			super.onBackPressed();
		} else if (explainLayer.getVisibility() != View.VISIBLE) {
			super.onBackPressed();
		} else {
			explainLayer.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lottery_15);
		if (null != getIntent()) {
			// Extras are read before initViews and refreshView, which use lotteryId for the
			// explain file; if getIntent() returns null the fields keep 0 and null.
			lotteryId = getIntent().getIntExtra("lottery_id", 4);
			notifyText = getIntent().getStringExtra("notify_text");
			issueNo = getIntent().getStringExtra("issue_no");
		}
		notifyView = (TextView) this.findViewById(R.id.textview_period_text);
		explainLayer = this.findViewById(R.id.bet_item_prompt_layout);
		// initViews must run before refreshView, because refreshView returns at once while
		// typeSpinner is still null.
		initViews();
		showNotifyText();
		refreshView();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 解除所有传感器的监听
		unregisterSensors();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Because refreshView runs on every resume, picks do not survive a trip to another
		// activity and back.
		registerSensors();
		refreshView();
		lastResumeTime = System.currentTimeMillis();
	}

	void initViews() {
		// Each grid is tagged with its row index 1 to 5; the titles set here are overwritten by
		// refreshView, which relabels each visible row according to the play type.
		ballGrid1 = createGrid(R.id.hundred_role, getResources().getString(R.string.lottery_hundred_number), 1);
		ballGrid2 = createGrid(R.id.ten_role, getResources().getString(R.string.lottery_ten_number), 2);
		ballGrid3 = createGrid(R.id.one_role, getResources().getString(R.string.lottery_one_number), 3);
		ballGrid4 = createGrid(R.id.local_role, getResources().getString(R.string.lottery_local_number1), 4);
		ballGrid5 = createGrid(R.id.small_role, getResources().getString(R.string.lottery_local_number2), 5);
		rowScrollView = (ScrollView) this.findViewById(R.id.number_scroll);
		// Spinner positions index R.array.lottery_03_typename, and every switch on getSelectedType
		// below uses those positions 0 to 8.
		String[] typenames = getResources().getStringArray(R.array.lottery_03_typename);
		typeSpinner = (Spinner) this.findViewById(R.id.lottery_type_spinner);
		ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(this, R.layout.lottery_03_spiner_item, typenames);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		typeSpinner.setAdapter(spinnerAdapter);
		typeSpinner.setOnItemSelectedListener(new Lottery15SpinnerListener(this));
		// One click listener instance serves all six buttons.
		Lottery15ButtonClickListener clickListener = new Lottery15ButtonClickListener(this);
		ViewUtils.setOnClickListener(this, R.id.lottery_button_confirm, clickListener);
		ViewUtils.setOnClickListener(this, R.id.lottery_button_clear, clickListener);
		ViewUtils.setOnClickListener(this, R.id.common_back, clickListener);
		ViewUtils.setOnClickListener(this, R.id.common_title_right, clickListener);
		ViewUtils.setOnClickListener(this, R.id.lottery_button_explain, clickListener);
		ViewUtils.setOnClickListener(this, R.id.lottery_button_auto, clickListener);
	}

	/**
	 * Returns null when layoutId is absent from the layout, before any grid setup.
	 */
	GridView createGrid(int layoutId, String title, Object ballTag) {
		View ballLayout = this.findViewById(layoutId);
		if (null == ballLayout) {
			return null;
		}
		ViewUtils.setViewText(ballLayout, R.id.state_view, title);
		GridView grid = (GridView) ballLayout.findViewById(R.id.number_grid);
		NumberGridAdapter gridAdapter = new NumberGridAdapter(this, 10, R.drawable.lot_ball_grey, R.drawable.lot_ball_red, 0);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new Lottery15BallItemClickListener(this));
		grid.setTag(ballTag);
		// 重新设置Grid的高度
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lot_ball_grey);
		ViewGroup.LayoutParams layout = grid.getLayoutParams();
		layout.height = (bitmap.getHeight() + 12) * 2;
		grid.setLayoutParams(layout);
		return grid;
	}

	/**
	 * Reads the selected count from the row's adapter and writes it into the row's label; a
	 * missing row or grid leaves the label as it is.
	 */
	void refreshCount(int viewId) {
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return;
		}
		GridView gridView = (GridView) rowView.findViewById(R.id.number_grid);
		if (null == gridView) {
			return;
		}

		int size = ((NumberGridAdapter) gridView.getAdapter()).selectedCount();
		setCountText(viewId, size);
	}

	void setCountText(int viewId, int size) {
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return;
		}
		TextView textView = (TextView) rowView.findViewById(R.id.state_text);
		// Builds an HTML label with the count in red between two black fragments; for example,
		// size 3 shows the 3 in red.
		String htmlText = String.format("<font color=#000>已选</font><font color=#ff0000>%d</font><font color=#000>个</font>", size);
		if (textView != null) {
			textView.setText(Html.fromHtml(htmlText));
		}
	}

	/**
	 * Hands source and stride to RandomUtils.pickRandom and makes the result the grid's whole
	 * selection, then redraws it; the caller must update the count label itself.
	 */
	void fillNumbers(int viewId, List<Integer> source, int stride) {
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return;
		}
		List<Integer> selected = RandomUtils.pickRandom(source, stride);
		GridView gridView = (GridView) rowView.findViewById(R.id.number_grid);
		if (null == gridView) {
			return;
		}
		NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
		adapter.setSelection(selected);
		adapter.notifyDataSetChanged();
	}

	/**
	 * isActive becomes the adapter's limited flag, and turning it off also resets the adapter
	 * offset to 0. In both cases the selection is cleared and the row's count label shows 0.
	 */
	void setGridActive(int viewId, boolean isActive) {
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return;
		}
		GridView gridView = (GridView) rowView.findViewById(R.id.number_grid);
		if (null == gridView) {
			return;
		}
		NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
		adapter.setLimited(isActive);
		if (!isActive) {
			adapter.setOffset(0);
		}
		adapter.clearSelection();
		adapter.notifyDataSetChanged();
		setCountText(viewId, 0);
	}

	/**
	 * Despite its name, leaves visibility alone: it only resets the grid to unlimited, offset 0
	 * and an empty selection.
	 */
	void hideRow(int viewId) {
		setGridActive(viewId, false);
	}

	void showRow(int viewId, boolean isStartZero, String label) {
		updateRow(viewId, isStartZero, label, false);
	}

	/**
	 * isStartZero acts as the visibility switch. false makes the row INVISIBLE, so it keeps its
	 * layout space, and does not touch its grid. true shows the row, resets its grid with the
	 * given limited flag, and sets its label and a zero count.
	 */
	void updateRow(int viewId, boolean isStartZero, String label, boolean isLimited) {
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return;
		}
		if (false == isStartZero) {
			rowView.setVisibility(View.INVISIBLE);
		} else {
			rowView.setVisibility(View.VISIBLE);
			this.setGridActive(viewId, isLimited);
			ViewUtils.setViewText(rowView, R.id.state_view, label);
			setCountText(viewId, 0);
		}
	}

	/**
	 * Loads an HTML asset named after the two-digit lottery id and the spinner position into the
	 * explain overlay; for example, lotteryId 4 and type 7 read explain/lottery_04_7.html.
	 */
	void showExplain() {
		int type = getSelectedType();
		String title = RandomUtils.readAssetText(getResources(), String.format("explain/lottery_%02d_%d.html", lotteryId, type));
		ViewUtils.setHtmlText(this, R.id.lottery_explain_content, title);
	}

	/**
	 * Builds the slip through LotteryBets.createBets from a caller-given count and
	 * computeLotteryType, then opens LotteryBuyActivity with the same four extras as submitBet.
	 */
	void startBuy(int count) {
		int lotType = computeLotteryType();
		BetSlip create = LotteryBets.createBets(issueNo, lotteryId, count, lotType);
		String orderJson = create.toJson();
		Intent intent = new Intent(this, LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", orderJson);
		intent.putExtra("issue_no", issueNo);
		startActivity(intent);
	}

	/**
	 * A null notice clears the period text view instead of rendering HTML.
	 */
	void showNotifyText() {
		if (notifyView != null) {
			if (null == notifyText) {
				notifyView.setText("");
			} else {
				notifyView.setText(Html.fromHtml(notifyText));
			}
		}
	}

	/**
	 * Returns 0 for a missing row or grid, so computeBetCount's products become 0 when a required
	 * row is absent.
	 */
	int countSelected(int viewId) {
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return 0;
		}
		GridView gridView = (GridView) rowView.findViewById(R.id.number_grid);
		if (null == gridView) {
			return 0;
		}
		NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
		return adapter.selectedCount();
	}

	/**
	 * Besides the five rows, this also refreshes two further row ids; refreshCount skips any id
	 * not found in the layout.
	 */
	void refreshAllCounts() {
		refreshCount(R.id.hundred_role);
		refreshCount(R.id.ten_role);
		refreshCount(R.id.one_role);
		refreshCount(R.id.local_role);
		refreshCount(R.id.small_role);
		refreshCount(R.id.yinran_number_1);
		refreshCount(R.id.yinran_number_2);
	}

	/**
	 * Returns a fresh list copied from the adapter, or an empty one when the row or grid is
	 * missing, so callers may change it freely.
	 */
	List<Integer> getSelectedNumbers(int viewId) {
		List<Integer> numbers = new ArrayList<Integer>();
		View rowView = this.findViewById(viewId);
		if (null == rowView) {
			return numbers;
		}
		GridView gridView = (GridView) rowView.findViewById(R.id.number_grid);
		if (null == gridView) {
			return numbers;
		}
		NumberGridAdapter adapter = (NumberGridAdapter) gridView.getAdapter();
		numbers.addAll(adapter.getSelectedNumbers());
		return numbers;
	}

	/**
	 * Replaces the selection of each row the current play type uses with a random pick from a
	 * shared pool. It sets each count label directly to the stride instead of reading the count
	 * back.
	 */
	void normalizeSelections() {
		if (null == typeSpinner) {
			return;
		}
		int setType = getSelectedType();
		List<Integer> numbers1 = new ArrayList<Integer>();
		// 大小单双的选号为1~4
		int offset = 0;
		// The pool is 0 to 9, ten numbers; type 5 narrows it to 1 to 4, the range buildBetOrder's
		// four-entry tables accept.
		int limit = 9;
		if (5 == setType) {
			offset = 1;
			limit = 4;
		}
		for (int i = offset; i <= limit; i++) {
			numbers1.add(i);
		}
		switch (setType) {
		case 0:
			fillNumbers(R.id.hundred_role, numbers1, 1);
			setCountText(R.id.hundred_role, 1);
			break;
		case 1:
			fillNumbers(R.id.hundred_role, numbers1, 1);
			fillNumbers(R.id.ten_role, numbers1, 1);
			setCountText(R.id.hundred_role, 1);
			setCountText(R.id.ten_role, 1);
			break;
		case 2:
			fillNumbers(R.id.hundred_role, numbers1, 1);
			fillNumbers(R.id.ten_role, numbers1, 1);
			fillNumbers(R.id.one_role, numbers1, 1);
			setCountText(R.id.hundred_role, 1);
			setCountText(R.id.ten_role, 1);
			setCountText(R.id.one_role, 1);
			break;
		case 3:
		case 4:
			fillNumbers(R.id.hundred_role, numbers1, 1);
			fillNumbers(R.id.ten_role, numbers1, 1);
			fillNumbers(R.id.one_role, numbers1, 1);
			fillNumbers(R.id.local_role, numbers1, 1);
			fillNumbers(R.id.small_role, numbers1, 1);
			setCountText(R.id.hundred_role, 1);
			setCountText(R.id.ten_role, 1);
			setCountText(R.id.one_role, 1);
			setCountText(R.id.local_role, 1);
			setCountText(R.id.small_role, 1);
			break;
		case 5:
			// 大小单双
			fillNumbers(R.id.hundred_role, numbers1, 1);
			fillNumbers(R.id.ten_role, numbers1, 1);
			setCountText(R.id.hundred_role, 1);
			setCountText(R.id.ten_role, 1);
			break;
		// Types 6 and 7 draw two numbers into the single row and type 8 draws three, the smallest
		// picks with a nonzero bet count: C(2,2)=1, 2×C(2,2)=2 and C(3,3)=1.
		case 6:
			fillNumbers(R.id.hundred_role, numbers1, 2);
			setCountText(R.id.hundred_role, 2);
			break;
		case 7:
			fillNumbers(R.id.hundred_role, numbers1, 2);
			setCountText(R.id.hundred_role, 2);
			break;
		case 8:
			fillNumbers(R.id.hundred_role, numbers1, 3);
			setCountText(R.id.hundred_role, 3);
			break;
		// Unknown positions pick nothing and only zero the labels.
		default:
			setCountText(R.id.hundred_role, 0);
			setCountText(R.id.ten_role, 0);
			setCountText(R.id.one_role, 0);
			setCountText(R.id.local_role, 0);
			setCountText(R.id.small_role, 0);
			break;
		}

	}

	void hideAllRows() {
		// Resets the special-bet flag and all five grids; refreshView's per-type calls set
		// visibility afterwards.
		isSpecialBet = false;
		hideRow(R.id.hundred_role);
		hideRow(R.id.ten_role);
		hideRow(R.id.one_role);
		hideRow(R.id.local_role);
		hideRow(R.id.small_role);
	}

	/**
	 * Returns the spinner position, or 0 before initViews has created the spinner.
	 */
	int getSelectedType() {
		if (typeSpinner == null) {
			return 0;
		}
		return typeSpinner.getSelectedItemPosition();
	}

	/**
	 * Positional types multiply the per-row counts, so any empty row that is used gives 0; for
	 * example, type 2 with 2, 1 and 3 picks gives 6.
	 */
	int computeBetCount() {
		int setType = getSelectedType();
		int sum = 0;
		switch (setType) {
		case 0:
			sum = countSelected(R.id.hundred_role);
			break;
		case 1:
			sum = countSelected(R.id.hundred_role) * countSelected(R.id.ten_role);
			break;
		case 2:
			sum = countSelected(R.id.hundred_role) * countSelected(R.id.ten_role) * countSelected(R.id.one_role);
			break;
		case 3:
		case 4:
			sum = countSelected(R.id.hundred_role) * countSelected(R.id.ten_role) * countSelected(R.id.one_role) * countSelected(R.id.local_role)
					* countSelected(R.id.small_role);
			break;
		case 5:
			// 大小单双
			sum = countSelected(R.id.hundred_role) * countSelected(R.id.ten_role);
			break;
		// Group types count combinations within the single row: n picks give C(n,2) pairs, so 7
		// picks give 21, the cap that submitBet enforces.
		case 6:
			// 二星组选
			sum = (int) RandomUtils.combinations(countSelected(R.id.hundred_role), 2);
			break;
		case 7:
			// Each pair counts twice, so 3 picks give 2×3=6; the special flag turns the two-pick
			// case from 2 into 1.
			sum = 2 * (int) RandomUtils.combinations(countSelected(R.id.hundred_role), 2);
			if (isSpecialBet && 2 == sum) {
				sum = 1;
			}
			break;
		case 8:
			// 4 picks give C(4,3)=4.
			sum = (int) RandomUtils.combinations(countSelected(R.id.hundred_role), 3);
			break;
		}
		// Positions outside 0 to 8 leave 0.
		return sum;
	}

	/**
	 * Maps the play type to a sale code, and only types 7 and 8 depend on the bet count. For
	 * example, type 7 with two picks and the special flag counts 1 and gives 306, while three
	 * picks count 6 and give 307. Only startBuy calls it; buildBetOrder computes its own code.
	 */
	int computeLotteryType() {

		int setType = getSelectedType();
		int betCount = computeBetCount();
		int lotType = 0;
		switch (setType) {
		case 0:
			lotType = 101;
			break;
		case 1:
			lotType = 201;
			break;
		case 2:
			lotType = 301;
			break;
		case 3:
			lotType = 501;
			break;
		case 4:
			lotType = 503;
			break;
		case 5:
			// 大小单双
			lotType = 601;
			break;
		case 6:
			// 二星组选
			lotType = 203;
			break;
		case 7:
			if (betCount > 1) {
				lotType = 307;
			} else {
				lotType = 306;
			}
			break;
		case 8:
			if (betCount > 1) {
				lotType = 309;
			} else {
				lotType = 308;
			}
			break;
		}
		return lotType;
	}

	/**
	 * Each bet costs 2, so 5 bets show 5 and 10 in red.
	 */
	void showTotalCost() {
		int betCount = computeBetCount();
		String html = String.format("<font color=#000>共</font><font color=#ff0000>%d</font><font color=#000>注</font><font color=#ff0000>%d</font><font color=#000>元</font>", betCount, betCount * 2);
		View satView = this.findViewById(R.id.lot_bet_statics_text);
		if (null != satView) {
			TextView textView = (TextView) satView;
			textView.setText(Html.fromHtml(html));
		}
	}

	/**
	 * Builds a one-item BetSlip from the current selections. buyText is the sent form and ends
	 * with ^, and showText is HTML for display. lotType is split into single and multiple codes by
	 * the bet count. Returns null before the spinner exists.
	 */
	BetSlip buildBetOrder() {
		BetSlip slip = new BetSlip();
		slip.lotteryId = lotteryId;
		slip.issue = issueNo;

		if (null == typeSpinner) {
			return null;
		}
		int setType = this.getSelectedType();
		int lotType = 0;
		StringBuilder buyText = new StringBuilder();
		StringBuilder showText = new StringBuilder();

		String[] bigSmallSigleDouText = getResources().getStringArray(R.array.lottery_03_dasdsasktext);
		// Type 5 selections 1 to 4 index both this code table and the text array, so a selection
		// of 1 is sent as 2 and shown as the array's first entry; selections must stay within 1 to
		// 4.
		int[] bigSmallSigleDouPos = new int[] { 2, 1, 5, 4 };

		switch (setType) {
		case 0:
		{
			// Single-row numbers are joined with commas; for example, [3,7] gives 3,7^ and code
			// 102, while one number gives code 101.
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);
			if (hundredNumbers.size() <= 1) {
				lotType = 101;
			} else {
				lotType = 102;
			}
			for (Integer number : hundredNumbers) {
				if (0 == buyText.length()) {
					buyText.append(number);
					showText.append(number);
				} else {
					buyText.append(',');
					buyText.append(number);

					showText.append(",");
					showText.append(number);
				}
			}
			break;
		}
		case 3:
		case 4:
		{
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);
			List<Integer> tenNumbers = getSelectedNumbers(R.id.ten_role);
			List<Integer> oneNumbers = getSelectedNumbers(R.id.one_role);
			List<Integer> localNumbers = getSelectedNumbers(R.id.local_role);
			List<Integer> smallNumbers = getSelectedNumbers(R.id.small_role);
			// Each row's digits are written together without separators, and rows are separated by
			// commas. With one digit in each of the five rows the product is 1, giving code 501 or
			// 503 and a text such as 1,2,3,4,5^.
			if (hundredNumbers.size() * tenNumbers.size() * oneNumbers.size() * localNumbers.size() * smallNumbers.size() <= 1) {
				lotType = (3 == setType) ? 501 : 503;
			} else {
				lotType = (3 == setType) ? 502 : 504;
			}
			for (Integer number : hundredNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : tenNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : oneNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : localNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : smallNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			break;
		}
		case 1:
		{
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);
			List<Integer> tenNumbers = getSelectedNumbers(R.id.ten_role);
			if (hundredNumbers.size() * tenNumbers.size() <= 1) {
				lotType = 201;
			} else {
				lotType = 202;
			}
			for (Integer number : hundredNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : tenNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			break;
		}
		case 2:
		{

			// For example, hundred [1,2], ten [5] and one [0] give 12,5,0^ with a product of 2, so
			// the code is 302.
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);
			List<Integer> tenNumbers = getSelectedNumbers(R.id.ten_role);
			List<Integer> oneNumbers = getSelectedNumbers(R.id.one_role);
			if (hundredNumbers.size() * tenNumbers.size() * oneNumbers.size() <= 1) {
				lotType = 301;
			} else {
				lotType = 302;
			}
			for (Integer number : hundredNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : tenNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : oneNumbers) {
				buyText.append(number);
				showText.append(number);
			}
			break;
		}
		case 5:
			// 大小单双
		{
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);
			List<Integer> tenNumbers = getSelectedNumbers(R.id.ten_role);
			lotType = 601;
			int betCount = hundredNumbers.size() * tenNumbers.size();
			for (Integer number : hundredNumbers) {
				// For example, hundred 1 and ten 3 give the buyText 2,5^.
				int indexPos = bigSmallSigleDouPos[number - 1];
				buyText.append(indexPos);
				showText.append(bigSmallSigleDouText[number - 1]);
			}
			buyText.append(',');
			showText.append(",");
			for (Integer number : tenNumbers) {
				int indexPos = bigSmallSigleDouPos[number - 1];
				buyText.append(indexPos);
				showText.append(bigSmallSigleDouText[number - 1]);
			}
			break;
		}
		case 6:
			// 二星组选
		{
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);
			// A single pair gives code 203; more pairs give 204.
			if ((int) RandomUtils.combinations(hundredNumbers.size(), 2) <= 1) {
				lotType = 203;
			} else {
				lotType = 204;
			}
			for (Integer number : hundredNumbers) {
				if (0 == buyText.length()) {
					buyText.append(number);
					showText.append(number);
				} else {
					buyText.append(',');
					buyText.append(number);

					showText.append(",");
					showText.append(number);
				}
			}
			break;
		}
		case 7: {
			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);

			// With the special flag and exactly two numbers a and b, the bet is written as a,a,b
			// with code 306, and the generic path is skipped.
			if (this.isSpecialBet && (hundredNumbers.size() == 2)) {
				lotType = 306;
				// 重新设置号码
				String cnt1 = String.format("%d,%d,%d", hundredNumbers.get(0), hundredNumbers.get(0), hundredNumbers.get(1));
				String cntDis1 = String.format("%d,%d,%d", hundredNumbers.get(0), hundredNumbers.get(0), hundredNumbers.get(1));
				buyText.append(cnt1);
				showText.append(cntDis1);
				break;
			}
			// Without the flag, two picks already give 2×1=2 and therefore code 307.
			if (2 * (int) RandomUtils.combinations(hundredNumbers.size(), 2) <= 1) {
				lotType = 306;
			} else {
				lotType = 307;
			}
			for (Integer number : hundredNumbers) {
				if (0 == buyText.length()) {
					buyText.append(number);
					showText.append(number);
				} else {
					buyText.append(',');
					buyText.append(number);

					showText.append(",");
					showText.append(number);
				}
			}
			break;
		}
		case 8: {

			List<Integer> hundredNumbers = getSelectedNumbers(R.id.hundred_role);

			// Three picks form one combination and give code 308; four picks give C(4,3)=4 and
			// code 309.
			if ((int) RandomUtils.combinations(hundredNumbers.size(), 3) <= 1) {
				lotType = 308;
			} else {
				lotType = 309;
			}
			for (Integer number : hundredNumbers) {
				if (0 == buyText.length()) {
					buyText.append(number);
					showText.append(number);
				} else {
					buyText.append(',');
					buyText.append(number);
					showText.append(",");
					showText.append(number);
				}
			}
			break;
		}
		// Unknown types leave both texts empty and lotType 0.
		default:
			break;
		}

		// The HTML wrapping and the ^ terminator are applied on every path, including the empty
		// default.
		showText.insert(0, "<font color=#000>&nbsp;&nbsp;</font><font color=#ff0000>");
		buyText = buyText.append("^");
		showText = showText.append("</font>");
		BetItem item = new BetItem();
		item.saleId = lotType;
		item.buyText = buyText.toString();
		item.period = issueNo;
		// The item count is recomputed from the grids, so it matches computeBetCount rather than
		// the local products above.
		item.count = computeBetCount();
		item.showText = showText.toString();

		slip.addItem(item);
		// The slip's sale id mirrors that of its single item.
		slip.saleId = item.saleId;
		return slip;
	}

	/**
	 * Checks run in order. No bets returns silently. Type 6 above 21 bets (more than 7 numbers),
	 * type 5 above one bet, and any type above 200×50=10000 bets each show a toast and stop.
	 */
	void submitBet() {
		int betCount = computeBetCount();
		if (betCount <= 0) {
			return;
		}
		if (6 == getSelectedType() && betCount > 21) {
			Toast.makeText(this, "二星组选号码选择范围：2≤选号个数≤7", Toast.LENGTH_LONG).show();
			return;
		}
		if (5 == getSelectedType() && betCount > 1) {
			Toast.makeText(this, "大小单双目前支持单式投注", Toast.LENGTH_LONG).show();
			return;
		}
		if (betCount > 200 * 50) {
			Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
			return;
		}

		// buildBetOrder reads the selections again, and the slip travels to LotteryBuyActivity as
		// JSON in the bet_json extra.
		BetSlip create = buildBetOrder();
		String bets = create.toJson();
		Intent intent = new Intent(this, LotteryBuyActivity.class);
		intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", bets);
		intent.putExtra("issue_no", issueNo);
		startActivity(intent);
	}

	/**
	 * Resets every row, then shows the rows the play type uses with their labels and makes the
	 * rest INVISIBLE; only type 5 makes its rows limited. Afterwards it scrolls to the top and
	 * refreshes the explain text, count labels and cost line.
	 */
	void refreshView() {
		if (null == typeSpinner) {
			return;
		}
		// This must precede the switch: it clears isSpecialBet and every selection, and rows
		// hidden through showRow with false rely on it for their reset.
		hideAllRows();
		int type = getSelectedType();
		switch (type) {
		case 0:
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_local_number2));
			showRow(R.id.ten_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.one_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		case 1:
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_local_number1));
			showRow(R.id.ten_role, true, getResources().getString(R.string.lottery_local_number2));
			showRow(R.id.one_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		case 2:
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_one_number));
			showRow(R.id.ten_role, true, getResources().getString(R.string.lottery_local_number1));
			showRow(R.id.one_role, true, getResources().getString(R.string.lottery_local_number2));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		case 3:
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_hundred_number));
			showRow(R.id.ten_role, true, getResources().getString(R.string.lottery_ten_number));
			showRow(R.id.one_role, true, getResources().getString(R.string.lottery_one_number));
			showRow(R.id.local_role, true, getResources().getString(R.string.lottery_local_number1));
			showRow(R.id.small_role, true, getResources().getString(R.string.lottery_local_number2));
			break;
		case 4:
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_hundred_number));
			showRow(R.id.ten_role, true, getResources().getString(R.string.lottery_ten_number));
			showRow(R.id.one_role, true, getResources().getString(R.string.lottery_one_number));
			showRow(R.id.local_role, true, getResources().getString(R.string.lottery_local_number1));
			showRow(R.id.small_role, true, getResources().getString(R.string.lottery_local_number2));
			break;
		case 5:
			// 大小单双
			updateRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_local_number1), true);
			updateRow(R.id.ten_role, true, getResources().getString(R.string.lottery_local_number2), true);
			showRow(R.id.one_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		case 6:
			// 二星组选
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.ten_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.one_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		case 7: {
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.ten_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.one_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		}
		case 8: {
			showRow(R.id.hundred_role, true, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.ten_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.one_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.local_role, false, getResources().getString(R.string.lottery_invalid));
			showRow(R.id.small_role, false, getResources().getString(R.string.lottery_invalid));
			break;
		}
		}
		// 滚动到顶部
		rowScrollView.scrollTo(0, 0);
		showExplain();
		refreshAllCounts();
		showTotalCost();
	}

	// 注册加速度传感器监听
	void registerSensors() {
		// Because sensorManager serves as the registered flag, repeated calls without an
		// unregister do not add a second listener. Each registration creates a fresh delay handler
		// and shake listener bound to this activity and fetches the vibrator.
		if (null == sensorManager) {
			shakeHelper = new Lottery15DelayHandler(this);
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
			shakeListener = new Lottery15ShakeListener(this);
			sensorManager.registerListener(shakeListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	// 注销传感器监听
	void unregisterSensors() {
		// Clearing sensorManager lets the next registerSensors run again; the vibrator reference
		// is kept.
		if (null != sensorManager) {
			sensorManager.unregisterListener(shakeListener);
			sensorManager = null;
		}
		if (null != shakeHelper) {
			shakeHelper = null;
		}
	}
}
