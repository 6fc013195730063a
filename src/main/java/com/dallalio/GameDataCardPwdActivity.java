/*
 * Runs a card-password purchase screen for one game. onCreate copies the type, id, price and name
 * extras, then binds views that show the name and price and offer a quantity spinner from 1 to 10.
 * startPurchase runs purchaseTask on a background thread behind a progress dialog. The payment
 * dialog compares computeTotal with the user's balance, and showResultDialog lists the cards in
 * orderResponse.
 */
package com.dallalio;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.CardInfo;
import com.dallalio.model.BetGroup;
import com.dallalio.model.BetOption;
import com.dallalio.model.BetSlip;
import com.dallalio.model.KeyValue;
import com.dallalio.model.Label;
import com.dallalio.response.DetailHolder;

import java.util.ArrayList;
import java.util.HashMap;

public class GameDataCardPwdActivity extends Activity {

	final private int minQuantity = 0;
	String gameType;
	private String gameName;
	String gameId;
	String unitPrice;
	String lowPrice;
	BetSlip gameItem = new BetSlip();
	int quantity = 0;
	/**
	 * Filled by bindViews with the labels "1" to "10"; repeated calls would append another ten.
	 */
	ArrayList<String> countOptions = new ArrayList<String>();

	BetOption regionList = new BetOption();
	KeyValue serverList = new KeyValue();
	BetGroup categoryList = new BetGroup();
	Label optionList = new Label();
	private SimpleAdapter cardAdapter = null;
	ProgressDialog progressDialog;
	Dialog dialog;
	DetailHolder orderResponse;
	private Button submitButton;
	TextView titleView;
	TextView nameView;
	private TextView priceView;
	EditText accountInput;
	private EditText confirmInput;
	private Spinner spinnerCount;
	private Button confirmButton;

	Runnable purchaseTask = new CardPwdOrderRunnable(this);
	Handler uiHandler = new CardPwdOrderHandler(this);

	/**
	 * A null or empty list hides the spinner's parent row. Otherwise the strings are shown with
	 * the platform's simple spinner layouts and the row is made visible.
	 */
	private void fillSpinner(Spinner spinner, ArrayList optionArray) {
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
	 * Reads gameName and unitPrice into the views, so onCreate must assign those fields before
	 * calling this. The two buttons each get their own CardPwdSubmitListener instance.
	 */
	private void bindViews() {
		titleView = (TextView) findViewById(R.id.gdTextTitle);
		nameView = (TextView) findViewById(R.id.gdTextSubtitle);
		nameView.setText(gameName);
		priceView = (TextView) findViewById(R.id.gdTextPrice);
		priceView.setText(unitPrice);
		accountInput = (EditText) findViewById(R.id.gdAccountInput);
		confirmInput = (EditText) findViewById(R.id.gdAccountInputConfirm);
		confirmButton = (Button) findViewById(R.id.dlistLabelDetail);
		confirmButton.setOnClickListener(new CardPwdSubmitListener(this));

		spinnerCount = (Spinner) findViewById(R.id.gdSpinnerT);
		// i runs from 0 to 9 and adds i+1, which gives ten labels, so fillSpinner always shows the
		// count row.
		for (int i = 0; i < 10; i++)
			countOptions.add(String.valueOf(i + 1));
		fillSpinner(spinnerCount, countOptions);
		spinnerCount.setOnItemSelectedListener(new CardPwdNumberSelectListener(this));
		submitButton = (Button) findViewById(R.id.gdButtonSubmit);
		submitButton.setOnClickListener(new CardPwdSubmitListener(this));
	}

	/**
	 * The progress dialog is indeterminate and cannot be cancelled; the field refers to it while
	 * purchaseTask runs on a new thread.
	 */
	final void startPurchase() {
		progressDialog = ProgressDialog.show(this, "正在购买...", "请稍等...", true,
				false);
		new Thread(purchaseTask).start();
	}

	/**
	 * Every input is accepted; no field is checked here before a purchase.
	 */
	final boolean validateInput() {
		return true;
	}

	/**
	 * Example: quantity 3 with price "10" gives 30.0. A null unitPrice makes Float.parseFloat
	 * throw NullPointerException, and a non-numeric one throws NumberFormatException.
	 */
	final float computeTotal() {
		return quantity * Float.parseFloat(unitPrice);
	}

	/**
	 * orderResponse needs a non-null status and header. Only the status text ORDER_SUCCESS gives
	 * "购买成功" (purchase succeeded); anything else gives "提交成功" (submitted).
	 */
	final void showResultDialog() {
		String dialogTitle;
		if (orderResponse.status.getStatusText().equals("ORDER_SUCCESS")) {
			dialogTitle = "购买成功";
		} else {
			dialogTitle = "提交成功";
		}
		View dialogView = LayoutInflater.from(GameDataCardPwdActivity.this).inflate(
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
			// The adapter is rebuilt over the growing data list on each pass, so the last one
			// shows every card. A null or empty list hides the ListView.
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
		btnClose.setOnClickListener(new CardPwdCloseListener(this));
		dialog = new Dialog(this, R.style.Theme_CardPwdDialog);
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * Shows the total from computeTotal and the balance from DallaLioApp, both suffixed with 元,
	 * e.g. "30.0元". The OK listener receives the password field itself.
	 */
	public void showPaymentDialog() {
		View dialogView = LayoutInflater.from(GameDataCardPwdActivity.this).inflate(
				R.layout.pay, null);
		((TextView) dialogView.findViewById(R.id.payTextTotal))
				.setText(computeTotal() + "元");
		((TextView) dialogView.findViewById(R.id.payTextBalance))
				.setText(DallaLioApp.getInstance().getUserInfo().getBalance() + "元");
		EditText passwordInput = (EditText) dialogView
				.findViewById(R.id.payInputPassword);
		((ImageButton) dialogView.findViewById(R.id.dialogBtnOk))
				.setOnClickListener(new CardPwdPayClickListener(this, passwordInput));

		((ImageButton) dialogView.findViewById(R.id.payBtnClose))
				.setOnClickListener(new CardPwdDismissListener(this));

		dialog = new Dialog(GameDataCardPwdActivity.this,
				R.style.Theme_CardPwdDialog);
		dialog.setContentView(dialogView);
		dialog.show();
	}

	/**
	 * The extras are read before bindViews because bindViews writes gameName and unitPrice into
	 * the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_data_cardpwd);

		gameType = getIntent().getStringExtra("GameType");
		gameId = getIntent().getStringExtra("GameID");
		unitPrice = getIntent().getStringExtra("GameUnitPrice");
		lowPrice = getIntent().getStringExtra("GameLowPrice");
		gameName = getIntent().getStringExtra("GameName");
		bindViews();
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
