/*
 * Checks the length of the entered account number, then asks the user to confirm the payment;
 * confirming hands over to ConfirmDialogListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

class ConfirmPayClickListener implements View.OnClickListener {
	final GasActivity activity;

	ConfirmPayClickListener(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String number = activity.amountInput.getText().toString();
		
		// The bounds are parsed from game.getServerName() as the minimum and game.getRoleName() as
		// the maximum, both inclusive. For example, with 8 and 10 a 9-character number passes and
		// a 7-character one is rejected. Non-numeric bounds throw NumberFormatException.
		if (number.length() > Integer.valueOf(activity.game.getRoleName())
				|| number.length() < Integer.valueOf(activity.game.getServerName())) {
			new AlertDialog.Builder(activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();
			return;
		}
		
		String amount = activity.cardSpinner.getSelectedItem().toString();
		// No confirmation is shown when the spinner selection is empty.
		if(!amount.equals("")){
			new AlertDialog.Builder(activity).setTitle("系统正在受理")
					.setMessage("请核对您的缴费信息，户号：" + number + "" + amount + "")
					.setPositiveButton("确定", new ConfirmDialogListener(this))
					.setNegativeButton("", null)
					.show();
		}
	}
}
