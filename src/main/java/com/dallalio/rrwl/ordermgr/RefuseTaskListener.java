/*
 * Submits a refusal for the current task. Typed text, when non-empty, replaces the reason picked
 * with the radio buttons. The popup then closes, and a SimpleRequest tagged REFUSEDSIGNTASK
 * carries that reason, with the reply handed to messageHandler under stateFour.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;
import android.widget.EditText;

import com.dallalio.rrwl.network.SimpleRequest;

class RefuseTaskListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;

	private final EditText reasonInput;
	
	RefuseTaskListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity, EditText editText) {
		this.activity = paramOrderShowTaskDetailsActivity;
		this.reasonInput = editText;
	}
	
	@Override
	public void onClick(View v) {
		// An empty field keeps whatever complaintReason already holds, such as the preset stored
		// by ReasonSelectListener.
		if (reasonInput.getEditableText()
				.toString().length() > 0) {
			activity.complaintReason = reasonInput
					.getEditableText().toString();
		}
		// The reason is read before dismissing, so the EditText's text is captured first.
		activity.popupDialog.dismiss();
		new SimpleRequest(activity.context, activity.order
				.getBannerUrl(), activity.complaintReason,
				"REFUSEDSIGNTASK ").execute(
				OrderShowTaskDetailsActivity.stateFour,
				activity.messageHandler);
	}
	
}
