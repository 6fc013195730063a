/*
 * Checks the pay form on CTTActivity before a payment. The card number's length must lie within
 * bounds taken from businessItem, and the amount must not be empty; otherwise an alert is shown
 * and the click ends there. When both checks pass, it hides the keyboard and shows a confirmation
 * dialog whose OK button runs CttPayConfirmListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CttPayClickListener implements View.OnClickListener{
	final CTTActivity activity;
	CttPayClickListener(CTTActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		String destNum = activity.cardEdit.getText().toString();
		// Both bounds arrive as strings from businessItem: getRoleName gives the maximum length
		// and getServerName the minimum. With 11 and 7, a 12-digit or a 6-digit number is
		// rejected. Integer.valueOf throws if either value is not numeric.
		if ((destNum.length()>Integer.valueOf(activity.businessItem.getRoleName()))
				||(destNum.length()<Integer.valueOf(activity.businessItem.getServerName()))) {
			new AlertDialog.Builder(activity)
					.setTitle("")
					.setMessage("")
					.setPositiveButton("", null).show();
		
			return ;
		}
		
		String amount = activity.balanceEdit.getText().toString();
		
		if(amount.equals("")){
			new AlertDialog.Builder(activity)
					.setTitle("")
					.setMessage("")
					.setPositiveButton("", null).show();
			return ;
		}
		
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden using the amount field's window token before the confirmation
		// appears.
		imm.hideSoftInputFromWindow(activity.balanceEdit.getWindowToken(), 0);
		
		new AlertDialog.Builder(activity)
				.setTitle("系统正在受理")
				.setMessage(
						"请核对您的缴费信息，电话号码："+destNum+""+amount
								+"")
				.setPositiveButton("确定",
						new CttPayConfirmListener(this))
				.setNegativeButton("", null).show();

	}

}
