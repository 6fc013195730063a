/*
 * Edits one field of the signed-in user's record, and each subclass picks the title, how the field
 * is read and where the typed text is written. onCreate fills the box from the app-wide user
 * record. Save builds a DealerInfo from that record, lets store override one field and sends it.
 * Only when handler sees code "0" is the text written into the shared record and RESULT_OK
 * returned.
 */
package com.dallalio.rrwl.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.bill.FullBillRecord;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.rrwl.network.MyInfoRequest;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.request.DealerInfo;
import com.dallalio.util.ZipStringDecoder;

/**
 * An edit screen for one field of the personal info: the field is sent with the others as the
 * user record holds them (UPDATEMYINFO) and kept in the record once the server accepts it.
 */
abstract class InfoEditActivity extends Activity {
	EditText edit;

	abstract String title();

	abstract String value(FullBillRecord user);

	abstract void store(FullBillRecord user, String value);

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String reply = (String) msg.obj;
			// A leading '-' means the request failed and is treated like an unparsable reply:
			// result stays null and the network-error text is shown.
			ArrearsHolder result = reply.indexOf("-") == 0 ? null : ResponseParser.parseResponse(ZipStringDecoder.decode(reply));
			if (result != null && result.header.getCode().equals("0")) {
				// The shared record changes only after the server accepts, so a failed save leaves
				// it as it was.
				store(DallaLioApp.getInstance().getUserInfo(), edit.getText().toString());
				setResult(RESULT_OK);
				finish();
			} else {
				new AlertDialog.Builder(InfoEditActivity.this).setTitle("提示")
						.setMessage(result == null ? "您的网络不给力，请检查后重试" : result.header.getMessage())
						.setPositiveButton("确定", null).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_info_edit);
		((TextView) findViewById(R.id.title_text)).setText(title());
		edit = (EditText) findViewById(R.id.info_edit);
		edit.setText(value(DallaLioApp.getInstance().getUserInfo()));
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.info_save).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				FullBillRecord user = DallaLioApp.getInstance().getUserInfo();
				DealerInfo dealer = new DealerInfo();
				dealer.setUserId(user.getUserId());
				dealer.setDealerName(user.getUnitPrice());
				dealer.setPhone(user.getPhone());
				dealer.setAddress(user.getAddress());
				dealer.setCertifyNo(user.getTradeNo());
				// store writes into a blank record, so any of the nickname, address and ID fields
				// it leaves null keep the user's current values in the checks below.
				FullBillRecord edited = new FullBillRecord();
				store(edited, edit.getText().toString());
				if (edited.getUnitPrice() != null) dealer.setDealerName(edited.getUnitPrice());
				if (edited.getAddress() != null) dealer.setAddress(edited.getAddress());
				if (edited.getTradeNo() != null) dealer.setCertifyNo(edited.getTradeNo());
				new MyInfoRequest(InfoEditActivity.this, dealer).execute(0, handler);
			}
		});
	}
}
