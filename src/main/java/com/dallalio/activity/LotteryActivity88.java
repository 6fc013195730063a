/*
 * Runs a number-picking screen. onCreate reads the lottery id, issue and notice text from the
 * intent, builds a 30-number grid and wires the toolbar buttons to ToolbarClickListener88. Grid
 * taps, quick pick and clear all change the adapter's selection and then refresh the
 * selected-count label. Cost comes from the size of the selection, and at least 7 numbers are
 * needed for any bet. submitBet checks the selection, packs it into a BetSlip through buildBetInfo
 * and opens LotteryBuyActivity with it as JSON. An accelerometer listener is registered on resume
 * and removed on pause, and each resume also clears the selection.
 */
package com.dallalio.activity;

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
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;

import java.util.List;

public class LotteryActivity88 extends FinishableActivity {
	// 服务数据
	int lotteryId;
	String issueNo;
	String notifyText;
	// 控件
	GridView numberGrid;
	TextView selectedCountView;
	View overlayView;
	TextView notifyTextView;
	// 重力感应
	SensorManager sensorManager;
	Vibrator vibrator;
	ShakeListener88 shakeListener;
	DelayHandler88 shakeHelper;
	long lastResumeTime = 0;

	/**
	 * Shows the notice as HTML, or empty text when no notice came with the intent, and does
	 * nothing if the view is absent.
	 */
	void updateNotifyText() {
		if(this.notifyTextView != null) {
			if(this.notifyText == null) {
				this.notifyTextView.setText("");
			}
			else {
				this.notifyTextView.setText(Html.fromHtml(this.notifyText));
			}
		}
	}

	/**
	 * Needs numberGrid to be looked up first, as onCreate does before calling it.
	 */
	void setupGrid(int lotteryId) {
		// 加载选号表
		if(this.numberGrid != null) {
			int gridId;
			int buttonId;
			NumberGridAdapter adapter;

			gridId = R.drawable.default_grid_small;
			buttonId = R.drawable.default_button_small;
			// The adapter holds 30 numbers and owns the selection state that the other methods
			// read back.
			adapter = new NumberGridAdapter(this, 30, gridId, buttonId);
			this.numberGrid.setAdapter(adapter);
			this.numberGrid.setFocusable(true);
			this.numberGrid.setOnItemClickListener(new NumberItemClickListener88(this));
			// 按钮尺寸决定选号表高度
			Bitmap localBitmap = BitmapFactory.decodeResource(getResources(), gridId);
			ViewGroup.LayoutParams gridLayout = this.numberGrid.getLayoutParams(); 
			gridLayout.height = (localBitmap.getHeight() + 12) * 5;
			this.numberGrid.setLayoutParams(gridLayout);
		}
	}
	
	/**
	 * Writes the selected count in red, and does nothing unless both the label and the grid exist.
	 */
	void updateSelectedCount() {
		NumberGridAdapter adapter;
		int count;

		if (this.selectedCountView == null) {
			return;
		}
		if (this.numberGrid == null) {
			return;
		}
		adapter = (NumberGridAdapter) this.numberGrid.getAdapter();
		count = adapter.selectedCount();
		this.selectedCountView.setText(Html.fromHtml(
			"<font color=#000>已选</font>" + 
			"<font color=#ff0000>" + count + "</font>" +
			"<font color=#000>个</font>"));
	}
	
	/**
	 * Builds the slip through LotteryBets.createBets for the given issue count with sale id 0, not
	 * from the grid selection, and sends it to the buy page with the same extras as submitBet.
	 */
	void openBuyPage(int issueCount){
		
		String betJson;
		BetSlip bets;
		Intent intent;

		// 投注序列化
		bets = LotteryBets.createBets(this.issueNo, this.lotteryId, issueCount, 0);
        betJson = bets.toJson();
        // 跳转页面
        intent = new Intent(this, LotteryBuyActivity.class);
        intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", betJson);
        intent.putExtra("issue_no", this.issueNo);
        this.startActivity(intent);
	}
	
	/**
	 * Fewer than 7 picks make no bet and cost 0. From 7 picks up, the bet count is
	 * RandomUtils.combinations(selected, 7).
	 */
	protected long calcCost(int selected) {
		if (selected < 7) {
			return 0;
		}
		return RandomUtils.combinations(selected, 7);
	}
	
	/**
	 * Lets the adapter pick 7 numbers, then notifyDataSetChanged redraws the grid so the new picks
	 * show, and the count label is refreshed.
	 */
	void quickPick() {
		NumberGridAdapter adapter;

		if (this.numberGrid != null) {
			adapter = (NumberGridAdapter) this.numberGrid.getAdapter();
			adapter.randomSelect(7);
			adapter.notifyDataSetChanged();
			updateSelectedCount();
		}
	}
	
	/**
	 * Empties the selection; onResume calls this, so coming back from the buy page starts with no
	 * picks.
	 */
	void clearBets() {
		NumberGridAdapter adapter;

		if (this.numberGrid != null) {
			adapter = (NumberGridAdapter) this.numberGrid.getAdapter();
			adapter.clearSelection();
			adapter.notifyDataSetChanged();
			updateSelectedCount();
		}
	}

	/**
	 * Has no null check, unlike the helpers above, so numberGrid must exist.
	 */
	protected long getTotalCost() {
		NumberGridAdapter adapter;

		adapter = (NumberGridAdapter) this.numberGrid.getAdapter();
		return this.calcCost(adapter.selectedCount());
	}

	void updateTotalCostText() {
		int totalCount;
		int totalPrice;
		String costHtml;
		TextView view;
		
		// The bet count is cast to int, and each bet costs 2, e.g. 8 bets show as 8 bets and 16
		// yuan.
		totalCount = (int) this.getTotalCost();
		totalPrice = totalCount * 2;
		costHtml = String.format(
				"<font color=#000>共</font>" + 
				"<font color=#ff0000>%d</font>" + 
				"<font color=#000>注</font>" + 
				"<font color=#ff0000>%d</font>" + 
				"<font color=#000>元</font>", 
				totalCount, totalPrice);
		view = (TextView) this.findViewById(R.id.lottery_cost);
		if (view != null) {
			view.setText(Html.fromHtml(costHtml));
		}
	}

	/**
	 * Does nothing with fewer than 7 picks. The 10000-bet limit equals 20000 at 2 per bet, the
	 * figure in the toast.
	 */
	void submitBet() {
		String betJson;
        
		if (this.numberGrid != null) {
			if (((NumberGridAdapter) this.numberGrid.getAdapter()).selectedCount() < 7) {
				return;
			}
			if ((int) this.getTotalCost() > 10000) {
				Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
				return;
			}
			// 投注序列化
			BetSlip config = this.buildBetInfo();
	        betJson = config.toJson();
	        // 跳转页面
			Intent intent = new Intent(this, LotteryBuyActivity.class);
			intent.putExtra("lottery_id", lotteryId);
			intent.putExtra("notify_text", notifyText);
			intent.putExtra("bet_json", betJson);
			intent.putExtra("issue_no", this.issueNo);
			this.startActivity(intent);
		}
	}
	
	/**
	 * Packs the current picks into a slip with a single item, using this screen's lottery id and
	 * issue.
	 */
	BetSlip buildBetInfo() {
        List<Integer> selected;
        BetSlip result = new BetSlip();
        BetItem bet;

        // 一、基础信息
        result.lotteryId = this.lotteryId;
		result.issue = this.issueNo;
		result.saleId = 0;
        // 二、注信息
		selected = ((NumberGridAdapter) this.numberGrid.getAdapter()).getSelectedNumbers();
		bet = new BetItem();
		StringBuilder sb = new StringBuilder();
		// Numbers become two-digit, comma-separated text closed by a caret, e.g. picks 3, 11 and
		// 25 give "03,11,25^".
		for(int n : selected) {
			if (sb.length() == 0) {
				sb.append(String.format("%02d", n));
			}
			else {
				sb.append(String.format(",%02d", n));
			}
		}
		sb.append("^");
		bet.buyText = sb.toString();
		bet.period = this.issueNo;
		bet.count = (int) this.calcCost(selected.size());
		// Exactly one bet (exactly 7 picks) uses sale id 0 and more bets use 1; the slip copies
		// this value at the end.
		if(bet.count == 1) {
			bet.saleId = 0;
			
		}
		else {
			bet.saleId = 1;
		}
		sb = new StringBuilder();
		// The display text is two non-breaking spaces followed by the numbers in red, and it stays
		// unset when nothing is picked.
		if(selected.size() >= 1) {
			sb.append("<font color=#000>&nbsp;&nbsp;</font>");
			sb.append("<font color=#ff0000>");
			int index = 0;
			for(int n : selected) {
				if(index++ > 0) {
					sb.append(',');
				}
				sb.append(String.format("%02d", n));
			}
			sb.append("</font>");
			bet.showText = sb.toString();
		}
		result.addItem(bet);
		result.saleId = bet.saleId;
        return result;
	}

	/**
	 * The null check on sensorManager stops a second registration if resume runs again without a
	 * pause. The helper, vibrator and listener are created together here.
	 */
	void registerSensors() {
		if (this.sensorManager == null) {
			this.shakeHelper = new DelayHandler88(this);
			this.sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
			this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
			this.shakeListener = new ShakeListener88(this);
			this.sensorManager.registerListener(this.shakeListener,
					this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	/**
	 * Setting sensorManager to null lets the next registerSensors call register again.
	 */
	void unregisterSensors() {
		if (this.sensorManager != null) {
			this.sensorManager.unregisterListener(this.shakeListener);
			this.sensorManager = null;
		}
		if (this.shakeHelper != null) {
			this.shakeHelper = null;
		}
	}

	// 弹层显示时后退键只关闭弹层
	@Override
	public void onBackPressed() {
		// The first back press only hides the overlay; the next one leaves the screen.
		if (this.overlayView.getVisibility() == View.VISIBLE) {
			this.overlayView.setVisibility(View.INVISIBLE);
			return;
		}

		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lottery_88);
        AppManager.getInstance().init(this);
		if (this.getIntent() != null) {
	        // A missing lottery_id falls back to 88.
	        this.lotteryId = this.getIntent().getIntExtra("lottery_id", 88);
			this.notifyText = this.getIntent().getStringExtra("notify_text");
			this.issueNo = this.getIntent().getStringExtra("issue_no");
		}
		// 彩种标题
		TextView lotteryNameView = (TextView) findViewById(R.id.lottery_name);
        String lotteryName = AppManager.getInstance().getConfig().getName(this.lotteryId);
		if (lotteryNameView != null) {
			lotteryNameView.setText(lotteryName);
		}
		// 玩法说明
		int playId = 0;
		// The explanation page is an asset named from the id and play 0, e.g. id 88 gives
		// "explain/lottery_88_0.html".
		String html = RandomUtils.readAssetText(getResources(), String.format("explain/lottery_%02d_%d.html", this.lotteryId, playId));
		ViewUtils.setHtmlText(this, R.id.lottery_description, html);
		// 获取控件
		this.notifyTextView = (TextView) this.findViewById(R.id.notify_text);
		this.selectedCountView = (TextView) this.findViewById(R.id.select_cost);
		this.numberGrid = (GridView) this.findViewById(R.id.number_grid);
		this.overlayView = this.findViewById(R.id.popup_frame);
		// 设置选号表样式
		this.setupGrid(this.lotteryId);
		// 初始化选号
		this.updateSelectedCount();
		this.updateNotifyText();
		// 按钮响应
		ToolbarClickListener88 listener = new ToolbarClickListener88(this);
		ViewUtils.setOnClickListener(this, R.id.navReturn, listener);
		ViewUtils.setOnClickListener(this, R.id.pickerAutoFill, listener);
		ViewUtils.setOnClickListener(this, R.id.pickerClear, listener);
		ViewUtils.setOnClickListener(this, R.id.lotteryRule, listener);
		ViewUtils.setOnClickListener(this, R.id.pickerFasterBet, listener);
		ViewUtils.setOnClickListener(this, R.id.submitBet, listener);
	}

	@Override
	protected void onPause() {
		// Sensors are released on every pause, so the shake listener only runs while this screen
		// is in front.
		super.onPause();
		// 释放感应
		this.unregisterSensors();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// 注册感应
		this.registerSensors();
		// On resume the picks are cleared, both labels are refreshed, and the time is stored in
		// lastResumeTime.
		this.clearBets();
		this.updateTotalCostText();
		this.updateSelectedCount();
		this.lastResumeTime = System.currentTimeMillis();
	}
}
