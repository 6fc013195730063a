/*
 * Click handler for one row's action button in RefundListAdapter. It holds that row's Contract and
 * asks the user to confirm cancelling the transaction. On OK it passes itself to
 * RefundConfirmListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

import com.dallalio.bill.Contract;

class RefundClickListener implements View.OnClickListener{
	final RefundListAdapter adapter;
	/**
	 * Not final; getView creates one listener per bind, each carrying the contract at that
	 * position.
	 */
	Contract contract;
	RefundClickListener(RefundListAdapter adapter,Contract contract){
		this.adapter = adapter;
		this.contract = contract;
	}
	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.context)
		.setTitle("")
		.setMessage("确认后，您的交易将被终止，确认要返销吗？")
		.setPositiveButton("确定",new RefundConfirmListener(this))
		.setNegativeButton("取消",null)
		.show();
	}

}
