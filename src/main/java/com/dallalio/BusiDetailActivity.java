/*
 * Fills one detail screen from whichever record the launching Intent carries: a BillDetail2 under
 * "payfee" or a Contract under "pay". Each record's getters go into the same six text views, and
 * the title label is set by record type. The status field is converted through
 * DallaLioApp.getStatusText.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import com.dallalio.bill.BillDetail2;
import com.dallalio.bill.Contract;

/** 缴费详单 */
public class BusiDetailActivity extends Activity {

	private TextView serialView;
	private TextView amountView;
	private TextView timeView;
	private TextView feeView;
	private TextView statusView;
	private TextView remarkView;

	private TextView titleLabel;

	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_entry_detail);
		BillDetail2 recordItem = (BillDetail2) getIntent().getSerializableExtra(
				"payfee");
		Contract recordItem2 = (Contract) getIntent().getSerializableExtra("pay");
		
		backButton = (Button) findViewById(R.id.detail_back_btn);
		backButton.setOnClickListener(new BusiDetailCloseListener(this));
		serialView = (TextView) findViewById(R.id.billSerial);
		amountView = (TextView) findViewById(R.id.paidAmount);
		timeView = (TextView) findViewById(R.id.tradeTime);
		feeView = (TextView) findViewById(R.id.tradeFee);
		statusView = (TextView) findViewById(R.id.tradeState);
		remarkView = (TextView) findViewById(R.id.tradeRemark);
		titleLabel = (TextView) findViewById(R.id.detail_title_txt);
		
		// If both extras are present, this block runs first and the Contract block below
		// overwrites every view it set; with neither, the views keep their layout text.
		if(recordItem!=null){
			titleLabel.setText("交易流水号");

			serialView.setText(recordItem.getDiscount());
			amountView.setText(recordItem.getUsage());
			timeView.setText(recordItem.getPaid());
			// getStatusText calls equals on its argument, so getEnd must not return null here; an
			// unrecognised code shows as an empty string.
			feeView.setText(DallaLioApp.getInstance().getStatusText(recordItem.getEnd()));
			statusView.setText(recordItem.getStart());
			remarkView.setText(recordItem.getTotal());
		}
		if(recordItem2!=null){
			titleLabel.setText("订单号");

			serialView.setText(recordItem2.getContractName());
			amountView.setText(recordItem2.getRent());
			timeView.setText(recordItem2.getSigner());
			feeView.setText(DallaLioApp.getInstance().getStatusText(recordItem2.getRemarkText()));
			statusView.setText(recordItem2.getSignDate());
			remarkView.setText(recordItem2.getAttachment());
		}
	}

}
