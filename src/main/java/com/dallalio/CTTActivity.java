/*
 * Drives one business screen tied to type code "T04001". A card number is entered and a query
 * fills a read-only balance field and a result list. A second button then acts on the result. Two
 * runnables and two handlers, all built with this activity, do the work through its
 * package-visible fields. clearInputs returns the form to its starting state.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dallalio.request.OrderParams;
import com.dallalio.response.ItemsJson;

import java.util.List;

public class CTTActivity extends Activity {
	EditText cardEdit;
	EditText balanceEdit;
	Button submitButton;
	Button resetButton;
	private Button queryButton;
	Context context;
	ProgressDialog progressDialog;
	/**
	 * Looked up by id in the app's business list, so it is null when no entry has the id "T04001".
	 */
	OrderParams businessItem;
	List itemList = null;
	SimpleAdapter itemAdapter = null;
	ListView resultListView = null;
	Thread loadThread;
	ItemsJson balanceInfo;
	Resources resources;

	Handler loadHandler = new CttStatusHandler(this);

	/** 发送余额广播 */
	final void sendBalanceBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}

	Handler payHandler = new CttQueryHandler(this);

	Runnable queryTask = new CttQueryTask(this);

	Runnable payTask = new CttSubmitTask(this);

	/** 清空输入框 */
	public void clearInputs() {
		balanceEdit.setText("");
		cardEdit.setText("");
		resetButton.setEnabled(false);
		resetButton.setBackgroundResource(R.drawable.button_disabled_selector);
		resetButton.setTextColor(resources.getColorStateList(R.color.white_text_color));
		// itemList and itemAdapter are assigned elsewhere; whenever itemList is non-null,
		// itemAdapter must be set too, because it is notified here.
		if (itemList != null) {
			itemList.clear();
			itemAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inc_liquor);
		resources = this.getBaseContext().getResources();
		businessItem = DallaLioApp.getInstance().getBusiness("T04001");
		context = this;
		resultListView = (ListView) findViewById(R.id.ctt_list);
		cardEdit = (EditText) findViewById(R.id.cardEdit);
		balanceEdit = (EditText) findViewById(R.id.balanceEdit);
		// The balance field is display-only. The reset button starts disabled with the disabled
		// background and white text, the same state clearInputs restores.
		balanceEdit.setEnabled(false);
		submitButton = (Button) findViewById(R.id.ctt_submit_btn);
		resetButton = (Button) findViewById(R.id.ctt_reset_btn);
		resetButton.setEnabled(false);
		resetButton.setBackgroundResource(R.drawable.button_disabled_selector);
		resetButton.setTextColor(resources.getColorStateList(R.color.white_text_color));
		queryButton = (Button) findViewById(R.id.header_back_btn);
		
		submitButton.setOnClickListener(new CttSearchClickListener(this));
		resetButton.setOnClickListener(new CttPayClickListener(this));
		queryButton.setOnClickListener(new CloseClickListener(this));
	}
}
