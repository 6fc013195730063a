/*
 * Validates the phone number and amount typed into MobileActivity before a payment. It then shows
 * a confirmation dialog whose OK button hands off to PayConfirmClickListener, which starts the pay
 * request.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dallalio.util.NumberChecker;

class MobilePayClickListener implements View.OnClickListener {
	final MobileActivity activity;

	MobilePayClickListener(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		String phone = activity.phoneInput.getText().toString();
		// The length bounds come from productInfo strings parsed as integers: getRoleName gives
		// the maximum and getServerName the minimum. With 11 and 11, only an 11-digit input
		// passes.
		if (phone.length() > Integer.valueOf(activity.productInfo.getRoleName()).intValue()
				|| phone.length() < Integer.valueOf(activity.productInfo.getServerName()).intValue())
		{
			new AlertDialog.Builder(activity).setTitle("").setMessage("").setPositiveButton("", null)
					.show();

			return;
		}

		String mobileCheck = NumberChecker.getCarrierType(phone);
		// NumberChecker must report carrier type "1"; any other result stops here with a dialog.
		if (!mobileCheck.equals("1"))
		{
			new AlertDialog.Builder(activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();

			return;
		}

		String code = activity.codeInput.getText().toString();
		if (code.equals(""))
		{
			new AlertDialog.Builder(activity).setTitle("").setMessage("")
					.setPositiveButton("", null).show();

			return;
		}

		// Hides the keyboard before the confirmation dialog appears.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.codeInput.getWindowToken(), 0);

		new AlertDialog.Builder(activity).setTitle("系统正在受理")
				.setMessage("请核对您的缴费信息，电话号码：" + phone + "" + code + "")
				.setPositiveButton("确定", new PayConfirmClickListener(this)).setNegativeButton("", null)
				.show();
	}
}
