/*
 * Checks the bill-add form on click and, when it passes, shows a progress dialog and asks the
 * activity to submit the bill.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

import com.dallalio.request.OrderParams;

// 添加账单按钮单击响应函数
class AddBillClickListener implements View.OnClickListener {

	final BillAddActivity activity;

	AddBillClickListener(final BillAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.numberInput.getText().toString().equals("")) {
			new AlertDialog.Builder(activity).setTitle("错误")
					.setMessage("请输入缴费号码").setPositiveButton("确定", null)
					.show();
		} else if (activity.validateNumber((OrderParams) activity.businessSpinner
				.getSelectedItem(), activity.numberInput.getText().toString())) {
			// Reached only after validateNumber accepted the selected business and the number; a
			// rejection shows nothing from this method.
			if (activity.isValid()) {
				// The dialog is indeterminate and cannot be cancelled by the user, and it is
				// stored on the activity before submitBill starts.
				activity.progressDialog = ProgressDialog.show(activity,
						"添加中...", "请等待...", true, false);
				activity.submitBill();
			} else {
				new AlertDialog.Builder(activity).setTitle("错误")
						.setMessage("该账单已存在列表中").setPositiveButton("确定", null)
						.show();
			}
		}
	}
}
