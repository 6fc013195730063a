package com.dallalio;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dallalio.util.DesEncryptor;

/**
 * The pay button of the bill list (one argument: check the rows, then show the detail dialog) and
 * the OK button of that dialog (with its password field: balance and pay password, then pay all).
 */
class PayButtonListener implements View.OnClickListener {
	final BillYiJianMainActivity activity;
	private EditText passwordInput;
	
	PayButtonListener(final BillYiJianMainActivity activity) {
		this.activity = activity;
	}

	PayButtonListener(BillYiJianMainActivity activity, EditText passwordInput) {
		this.activity = activity;
		this.passwordInput = passwordInput;
	}
	
	@Override
	public void onClick(View v) {
		if (passwordInput == null) {
			if (activity.checkPayable()) {
				activity.showDetailDialog();
			}
			return;
		}
		float totalPayment = activity.calculateTotal();
		float balance = Float.valueOf(DallaLioApp.getInstance().getUserInfo().getBalance());
		if (totalPayment > balance) {
			new AlertDialog.Builder(activity)
					.setTitle("提示")
					.setMessage("您当前余额为: " + balance + "元，不足以支付！")
					.setPositiveButton("确定", new DismissDialogListener2(this))
					.setNegativeButton("现在去充值", new RechargeDialogListener(this))
					.show().setCancelable(false);
		} else {
			String inputPassword = passwordInput.getText().toString();
			if (inputPassword.length() == 0) {
				new AlertDialog.Builder(activity).setTitle("提示")
						.setMessage("请输入支付密码")
						.setPositiveButton("确定", null)
						.show();
			} else if (DesEncryptor.encryptParam(inputPassword)
					.equals(DallaLioApp.getInstance().getUserInfo().getPayPassword())) {
				activity.detailDialog.dismiss();
				activity.payAll();
			} else {
				new AlertDialog.Builder(activity).setTitle("提示")
						.setMessage("支付密码错误")
						.setPositiveButton("确定", null)
						.show();
			}
		}
	}
}
