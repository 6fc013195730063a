/*
 * Runs a game top-up order screen. onCreate reads the price extras, binds the form, and starts
 * loadTask on a background thread behind a progress dialog; populateViews then fills the title,
 * price and up to six option spinners from gameInfo.play, hiding rows that have no options. The
 * chosen item and quantity feed computeTotal, whose value the payment dialog shows next to the
 * balance held by DallaLioApp. Before a purchase, validateInput checks the account fields,
 * startPurchase runs purchaseTask on another thread, and showResultDialog lists any cards returned
 * in orderResponse.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.CardInfo;
import com.dallalio.model.BetEntry;
import com.dallalio.model.BetGroup;
import com.dallalio.model.BetOption;
import com.dallalio.model.BetSlip;
import com.dallalio.model.KeyValue;
import com.dallalio.model.Label;
import com.dallalio.model.Selection;
import com.dallalio.response.DetailHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class GameDataActivity extends Activity {

	final private int minQuantity = 0;
	String gameType;
	String gameId;
	/**
	 * Must be set before populateViews runs, and before validateInput whenever the recharge field
	 * is visible, since both read its play part.
	 */
	BetEntry gameInfo;
	DetailHolder orderResponse;
	BetSlip gameItem = new BetSlip();
	Selection cardGroup = new Selection();
	/**
	 * Comes from the "GameUnitPrice" extra. populateViews shows it as is, and computeTotal parses
	 * it as a float.
	 */
	String unitPrice;
	String lowPrice;
	/**
	 * Multiplies the unit price in computeTotal, so while it is still 0 the total is 0.
	 */
	int quantity = 0;
	boolean isProcessing = false;
	boolean isCanceled = false;
	BetOption regionList = new BetOption();
	KeyValue serverList = new KeyValue();
	KeyValue selectedDenomination = new KeyValue();
	BetGroup categoryList = new BetGroup();
	ArrayList optionList = new ArrayList();
	Label optionHolder = new Label();
	private SimpleAdapter cardAdapter = null;
	ProgressDialog progressDialog;
	Dialog dialog;
	private Button purchaseButton;
	TextView titleView;
	private TextView contentView;
	TextView subtitleView;
	private TextView priceView;
	EditText accountInput;
	private EditText confirmInput;
	TextView labelView;
	private TextView tipView;
	private Spinner spinnerItem;
	Spinner spinnerAmount;
	private Spinner spinnerRegion;
	Spinner spinnerDenomination;
	Spinner spinnerPlatform;
	Spinner spinnerServer;
	private TextView accountHintView;
	EditText rechargeHintInput;
	private Button btnSubmit;

	private final String appId = "1047";

	Runnable loadTask = new LoadGameFormTask(this);
	Handler uiHandler = new GameDataQueryHandler(this);
	Runnable purchaseTask = new GameDataLoadTask(this);
	Handler purchaseHandler = new GameDataUiHandler(this);

	/**
	 * Gives a view, which must be a TextView, a left-aligned style with at most two lines and an
	 * end ellipsis; a null item is ignored. The view ends with the new params: width 220 (the 180
	 * is set on the old params, which are then replaced) and left margin 1, because leftMargin
	 * overrides the 5 from setMargins.
	 */
	final void styleTextView(View item) {
		if (null != item) {
			TextView textView = (TextView) item;
			View parent = (View) textView.getParent();

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params.width = 220;
			params.setMargins(5, 0, 0, 0);
			params.gravity = Gravity.LEFT;
			params.leftMargin = 1;
			item.getLayoutParams().width = 180;
			textView.setMaxLines(2);
			textView.setGravity(Gravity.LEFT);
			textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			item.setLayoutParams(params);
		}
	}

	/**
	 * A null or empty list hides the spinner's whole parent row. Otherwise the strings are shown
	 * with the platform's simple spinner layouts and the row is made visible. Each call replaces
	 * the adapter.
	 */
	final void fillSpinner(Spinner spinner, ArrayList optionArray) {
		ArrayAdapter spinnerArrayAdapter;
		if (optionArray == null || optionArray.size() <= 0) {
			((View) spinner.getParent()).setVisibility(View.GONE);
		} else {
			spinnerArrayAdapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, optionArray);
			spinnerArrayAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spinner.setAdapter(spinnerArrayAdapter);
			((View) spinner.getParent()).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * findViewById finds these widgets only after setContentView has installed the game_data
	 * layout, so onCreate calls this second. Two buttons get click listeners: the one with id
	 * dlistLabelDetail and the purchase button.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.gdTextTitle);
		contentView = (TextView) findViewById(R.id.gdLabelData);
		subtitleView = (TextView) findViewById(R.id.gdTextSubtitle);
		labelView = (TextView) findViewById(R.id.gdLabelPrice);
		priceView = (TextView) findViewById(R.id.gdTextPrice);
		tipView = (TextView) findViewById(R.id.gdLabelTip);
		accountInput = (EditText) findViewById(R.id.gdAccountInput);
		confirmInput = (EditText) findViewById(R.id.gdAccountInputConfirm);
		accountHintView = (TextView) findViewById(R.id.gdLabelAccount);
		rechargeHintInput = (EditText) findViewById(R.id.gdLabelRechargeAccountInput);

		btnSubmit = (Button) findViewById(R.id.dlistLabelDetail);
		btnSubmit.setOnClickListener(new SubmitClickListener(this));

		spinnerItem = (Spinner) findViewById(R.id.gdSpinnerS);
		spinnerItem.setOnItemSelectedListener(new GameDataGameSelectListener(this));
		spinnerAmount = (Spinner) findViewById(R.id.gdSpinnerT);
		spinnerAmount.setOnItemSelectedListener(new GameDataAmountSelectListener(this));
		spinnerRegion = (Spinner) findViewById(R.id.gdSpinnerU);
		spinnerRegion.setOnItemSelectedListener(new GameDataServerSelectListener(this));
		spinnerDenomination = (Spinner) findViewById(R.id.gdSpinnerV);
		spinnerDenomination
				.setOnItemSelectedListener(new GameDataItemSelectListener(this));
		spinnerPlatform = (Spinner) findViewById(R.id.gdSpinnerB);
		spinnerPlatform.setOnItemSelectedListener(new GameSelectedListener(this));
		spinnerServer = (Spinner) findViewById(R.id.gdSpinnerC);
		spinnerServer.setOnItemSelectedListener(new OptionSelectedListener(this));
		purchaseButton = (Button) findViewById(R.id.gdButtonSubmit);
		purchaseButton.setOnClickListener(new PurchaseClickListener(this));
	}

	/**
	 * The progress dialog is indeterminate and cannot be cancelled, and the field now refers to it
	 * rather than to the loading dialog.
	 */
	final void startPurchase() {
		progressDialog = ProgressDialog.show(this, "正在购买...", "请稍等...", true,
				false);
		new Thread(purchaseTask).start();
	}

	/**
	 * Shows an alert for the first failed check and returns false; returns true when all checks
	 * pass. The account must be non-empty. The recharge field must be non-empty only when it is
	 * visible and the note is non-empty, in which case the alert reads "请输入" ("please enter")
	 * followed by the note. Because of short-circuiting, gameInfo is read only when that field is
	 * visible.
	 */
	final boolean validateInput() {

		boolean isOK = false;
		// 输入有效性检查
		if (accountInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(GameDataActivity.this).setTitle("提示")
					.setMessage("请输入充值账号").setPositiveButton("确定", null).show();
		} else if (rechargeHintInput.getVisibility() == View.VISIBLE
				&& gameInfo.play.getNote() != null
				&& gameInfo.play.getNote().length() > 0
				&& rechargeHintInput.getText().toString().length() == 0) {
			new AlertDialog.Builder(GameDataActivity.this).setTitle("提示")
					.setMessage("请输入" + gameInfo.play.getNote())
					.setPositiveButton("确定", null).show();

		} else {
			isOK = true;
		}
		return isOK;
	}

	/**
	 * gameInfo must be set. The hint row appears only for a non-empty note and the tip row only
	 * for a non-empty bet mode; fillSpinner hides each spinner row whose list comes out empty.
	 */
	final void populateViews() {
		Log.i("QYD", "setViews -> entry");

		titleView.setText(gameInfo.play.getPlayType());
		subtitleView.setText(gameInfo.play.getPlayName());
		purchaseButton.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
		View parent = (View) priceView.getParent();
		priceView.setText(unitPrice);
		parent.setVisibility(View.VISIBLE);

		((View) accountInput.getParent()).setVisibility(View.VISIBLE);
		if (gameInfo.play.getNote() != null
				&& gameInfo.play.getNote().length() > 0) {
			((View) accountHintView.getParent()).setVisibility(View.VISIBLE);
			accountHintView.setText(gameInfo.play.getNote() + ":");
			rechargeHintInput.setHint("请输入" + gameInfo.play.getNote());
		}
		if (gameInfo.play.getBetMode() != null
				&& gameInfo.play.getBetMode().length() > 0) {
			((View) tipView.getParent()).setVisibility(View.VISIBLE);
			tipView.setText(gameInfo.play.getBetMode());
		}

		// Selections with a null code are skipped, so three selections with one null code give a
		// two-entry spinner.
		ArrayList optionArray = new ArrayList();
		for (int i = 0; i < gameInfo.play.getSelections().size(); i++) {
			BetSlip betSlip = (BetSlip) gameInfo.play.getSelections()
					.get(i);
			if (betSlip.getCode() != null)
				optionArray.add(betSlip.getCode());
		}
		fillSpinner(spinnerItem, optionArray);
		// cardGroup ends as entry 0 of getNumbers(), and its numbers fill the amount spinner. When
		// getNumbers() is empty the loop does nothing, cardSlips stays empty and the amount row is
		// hidden.
		ArrayList cardSlips = new ArrayList();
		for (int i = 0; i < gameInfo.play.getNumbers().size(); i++) {
			cardGroup = (Selection) gameInfo.play.getNumbers().get(0);
			cardSlips = cardGroup.getNumbers();
		}
		fillSpinner(spinnerAmount, cardSlips);

		ArrayList regionArray = new ArrayList();
		for (int i = 0; i < gameInfo.play.getBonusNumbers().size(); i++)
			regionArray.add(((BetOption) gameInfo.play.getBonusNumbers().get(i))
					.getName());
		fillSpinner(spinnerRegion, regionArray);

		ArrayList serverArray = new ArrayList();
		for (int i = 0; i < gameInfo.play.getPools().size(); i++)
			serverArray.add(((KeyValue) gameInfo.play.getPools().get(i))
					.getValue());
		fillSpinner(spinnerDenomination, serverArray);

		// The platform spinner lists every group's type, while the server spinner gets only the
		// items of group 0. With no groups, both spinners keep the layout's own visibility.
		if (gameInfo.play.getGroups().size() > 0) {
			BetGroup categoryData;
			ArrayList categoryArray = new ArrayList();
			for (int i = 0; i < gameInfo.play.getGroups().size(); i++)
				categoryArray.add(((BetGroup) gameInfo.play.getGroups().get(i))
						.getType());
			categoryData = (BetGroup) gameInfo.play.getGroups().get(0);

			ArrayList childArray = categoryData.getItems();
			for (int j = 0; j < childArray.size(); j++)
				optionList.add(((Label) childArray.get(j)).getText());
			fillSpinner(spinnerPlatform, categoryArray);
			fillSpinner(spinnerServer, optionList);
		}
	}

	/**
	 * For game 1047, amount and title must parse as ints, or NumberFormatException is thrown;
	 * gameId and unitPrice must be non-null. Example: amount "2", title "5", quantity 3 and price
	 * "1.5" give 2*5*3*1.5 = 45.0, while any other game gives 3*1.5 = 4.5.
	 */
	final float computeTotal() {
		// game 1047 also multiplies by the selected item's two numeric fields
		if (gameId.equals(appId))
			return Integer.parseInt(gameItem.getAmount())
					* Integer.parseInt(gameItem.getTitle())
					* quantity * Float.parseFloat(unitPrice);
		else
			return quantity * Float.parseFloat(unitPrice);
	}

	/**
	 * orderResponse needs a non-null status and header. The title is "购买成功" (purchase succeeded)
	 * only for the status text ORDER_SUCCESS and "提交成功" (submitted) otherwise.
	 */
	final void showResultDialog() {
		String dialogTitle;
		if (orderResponse.status.getStatusText().equals("ORDER_SUCCESS")) {
			dialogTitle = "购买成功";
		} else {
			dialogTitle = "提交成功";
		}

		View dialogView = LayoutInflater.from(this).inflate(
				R.layout.game_result, null);

		TextView titleView = (TextView) dialogView
				.findViewById(R.id.gameResultTextTitle);
		titleView.setText(dialogTitle);
		TextView msgView = (TextView) dialogView
				.findViewById(R.id.gameResultTextMessage);
		msgView.setText(orderResponse.header.getMessage());

		ListView cardView = (ListView) dialogView
				.findViewById(R.id.gameResultList);
		if (orderResponse.list != null && orderResponse.list.size() > 0) {
			HashMap oneItem;
			ArrayList data = new ArrayList();
			// Each CardInfo becomes a row that maps its id, holder and expiry to the card,
			// password and date views. The adapter is rebuilt over the growing data list on every
			// pass, so after the loop it shows all rows.
			for (int i = 0; i < orderResponse.list.size(); i++) {
				oneItem = new HashMap();
				oneItem.put("card", ((CardInfo) orderResponse.list.get(i)).getCardId());
				oneItem.put("pwd", ((CardInfo) orderResponse.list.get(i)).getCardHolder());
				oneItem.put("date", ((CardInfo) orderResponse.list.get(i)).getCardExpiry());
				data.add(oneItem);
				cardAdapter = new SimpleAdapter(
						getApplicationContext(),
						data,
						R.layout.game_result_list_item,
						new String[] { "card", "pwd", "date" },
						new int[] { R.id.gameResultItemCard,
								R.id.gameResultItemPassword,
								R.id.gameResultItemDate });
				cardView.setAdapter(cardAdapter);
			}
		} else {
			cardView.setVisibility(View.GONE);
		}

		ImageButton btnClose = (ImageButton) dialogView
				.findViewById(R.id.dialogBtnOk);
		btnClose.setOnClickListener(new GameDataCloseListener(this));
		dialog = new Dialog(this, R.style.Theme_CardPwdDialog);
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * Both amounts carry the suffix 元 (yuan), e.g. "45.0元". The OK listener is given the password
	 * field itself, not its text.
	 */
	public void showPaymentDialog() {
		View dialogView = LayoutInflater.from(GameDataActivity.this).inflate(
				R.layout.pay, null);
		((TextView) dialogView.findViewById(R.id.payTextTotal))
				.setText(computeTotal() + "元");
		((TextView) dialogView.findViewById(R.id.payTextBalance))
				.setText(DallaLioApp.getInstance().getUserInfo().getBalance() + "元");
		EditText passwordInput = (EditText) dialogView
				.findViewById(R.id.payInputPassword);
		((ImageButton) dialogView.findViewById(R.id.dialogBtnOk))
				.setOnClickListener(new GameDataPayClickListener(this, passwordInput));

		((ImageButton) dialogView.findViewById(R.id.payBtnClose))
				.setOnClickListener(new GameDataDismissListener(this));

		dialog = new Dialog(GameDataActivity.this, R.style.Theme_CardPwdDialog);
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * The layout must be installed before bindViews. The loading dialog cannot be cancelled while
	 * loadTask runs on its own thread.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_data);
		bindViews();

		gameType = getIntent().getStringExtra("GameType");
		unitPrice = getIntent().getStringExtra("GameUnitPrice");
		lowPrice = getIntent().getStringExtra("GameLowPrice");
		progressDialog = ProgressDialog.show(this, "正在获取游戏数据...",
				"请稍等...", true, false);
		new Thread(loadTask).start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
