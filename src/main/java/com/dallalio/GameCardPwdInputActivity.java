/*
 * Sets up a screen with a count input, a tip text, pay and cancel buttons and a container box. On
 * creation it shows a blocking loading dialog and starts loadTask on a background thread. The two
 * handlers and two runnables are fields built with this activity, which gives them access to its
 * views and dialog. The add helpers build table parts in code, with sizes given in dp and
 * converted through DensityUtil. addRow returns the new row so cells can be appended to it.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalio.response.DetailListResponse;
import com.dallalio.response.ListResponse;
import com.dallalio.util.DensityUtil;

public class GameCardPwdInputActivity extends Activity {
	ListResponse cardInfo;
	DetailListResponse cardDetail;
	EditText countInput;
	TextView tipView;
	Button payButton;
	private Button cancelButton;
	LinearLayout keyboardBox;
	String cardNo;
	ProgressDialog loadingDialog;

	/* cell布局 */
	final LinearLayout addRow(LinearLayout parent, Context context) {
		// The row is 50 dp tall, wraps its width and centers children vertically. It is appended
		// to parent before being returned.
		LinearLayout row = new LinearLayout(context);
		ViewGroup.LayoutParams rowLayout = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dipToPx(this, 50));
		row.setLayoutParams(rowLayout);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setOrientation(LinearLayout.HORIZONTAL);
		parent.addView(row);
		return row;
	}

	/* 发送广播 */
	final void sendRefreshBroadcast() {
		// The intent carries only its action and no extras, so receivers get just the refresh
		// signal.
		Intent i = new Intent("com.nimweb.feeton.refresh");
		sendBroadcast(i);
	}

	/* cell中每列格式 */
	final void addCell(LinearLayout parent, Context context, String info) {
		// Each cell is a fixed 100 dp wide and fills the row height, so three cells take 300 dp of
		// a row.
		TextView cell = new TextView(context);
		cell.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		ViewGroup.LayoutParams cellLayout = new ViewGroup.LayoutParams(
				DensityUtil.dipToPx(this, 100), ViewGroup.LayoutParams.MATCH_PARENT);
		cell.setLayoutParams(cellLayout);
		cell.setText(info);
		cell.setTextColor(Color.BLACK);
		parent.addView(cell);
	}

	final void addDivider(LinearLayout parent, Context context) {
		View divider = new View(context);
		ViewGroup.LayoutParams dividerLayout = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 1));
		divider.setLayoutParams(dividerLayout);
		divider.setBackgroundResource(R.drawable.divide);
		parent.addView(divider);
	}

	final void addLabel(LinearLayout parent, Context context, String label) {
		TextView labelBox = new TextView(context);
		labelBox.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		// LinearLayout.LayoutParams is used here because the 10 dp side margins need
		// margin-capable params. The other helpers only set width and height.
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(DensityUtil.dipToPx(this, 10), 0,
				DensityUtil.dipToPx(this, 10), 0);
		labelBox.setLayoutParams(labelParams);
		labelBox.setText(label);
		labelBox.setTextColor(Color.BLACK);
		parent.addView(labelBox);
	}

	/**
	 * These are built at construction, before onCreate has bound countInput, tipView or
	 * loadingDialog.
	 */
	Handler resultHandler = new CardRechargeHandler(this);

	Runnable loadTask = new GameCardOrderTask(this);

	Handler refreshHandler = new GameCardPurchaseHandler(this);

	Runnable refreshTask = new GameCardRechargeTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Applied before the layout is set, so the keyboard does not pop up for countInput on
		// entry.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_obtain_charge_card_password);
		cancelButton = (Button) this.findViewById(R.id.shuangengxuka2);
		countInput = (EditText) this.findViewById(R.id.name4);
		countInput.addTextChangedListener(new CardCountWatcher(this));
		tipView = (TextView) this.findViewById(R.id.jihuoka2);
		payButton = (Button) this.findViewById(R.id.cardpwd_btn_ok);
		payButton.setOnClickListener(new RechargeClickListener(this));
		keyboardBox = (LinearLayout) this.findViewById(R.id.t_budaojiaofei03);
		cancelButton.setOnClickListener(new CloseClickListener2(this));
		// The dialog is indeterminate and cannot be cancelled by the user. It is kept in
		// loadingDialog so code outside onCreate can dismiss it.
		loadingDialog = ProgressDialog.show(this, "加载...", "请稍等...", true, false);
		// A new thread runs loadTask off the UI thread each time onCreate runs.
		new Thread(loadTask).start();
	}
}
