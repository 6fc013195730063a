/*
 * Maps the checked complaint radio button to the text stored in the activity's complaintReason.
 * RefuseTaskListener later sends that text unless the user types a reason of their own.
 */
package com.dallalio.rrwl.ordermgr;

import android.widget.RadioGroup;

import com.dallalio.R;

class ReasonSelectListener implements RadioGroup.OnCheckedChangeListener {

	final OrderShowTaskDetailsActivity activity;
	
	ReasonSelectListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than these two leave the previous reason in place. The second option stores a
		// fixed Chinese phrase meaning long delay or bad attitude.
		if (checkedId == R.id.goods_order_complaint_reason1)
			activity.complaintReason = "";
		else if (checkedId == R.id.goods_order_complaint_reason2)
			activity.complaintReason = "延时超长或态度恶劣";
	}
	
}
