/*
 * Routes clicks on the purchase screen of LotteryBuyActivity to the matching activity action,
 * chosen by comparing the clicked view's id. A visible overlay takes priority: the click only
 * hides it and returns. So while the overlay is shown, no action below it can fire.
 */
package com.dallalio.activity;

import android.view.View;

import com.dallalio.R;
import com.dallalio.ViewUtils;

class BuyClickListener implements View.OnClickListener {

	final LotteryBuyActivity activity;

	BuyClickListener(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (null != activity.overlayView && View.VISIBLE == activity.overlayView.getVisibility()) {
			activity.overlayView.setVisibility(View.INVISIBLE);
			return;
		}
		switch (v.getId()) {
		case 2131296768:
			activity.addBets();
			break;
		case 2131296786:
			// The list is not cleared here. The ClearListClickListener handed to the dialog clears
			// it, and it reaches the activity back through this listener's activity field.
			ClearListClickListener clearListClickListener = new ClearListClickListener(BuyClickListener.this);
            ViewUtils.showConfirmDialog(activity, "确认提示", "请确认是否清空列表",
                            clearListClickListener, null);
			break;
		case 2131296771:
			activity.submitBet();
			break;
		case 2131296781:
			activity.openRulePage();
			break;
		case 2131296784:
			activity.openPartnerPage();
			break;
		case 2131296785:
			activity.exitWithSave();
			break;
		case R.id.navReturn:
			activity.onBackPressed();
			break;
		default:
			break;
		}
	}
}
