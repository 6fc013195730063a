/*
 * Sends the three star ratings from the appraisal popup to the server for the current task. On
 * click it closes the popup first, then starts an OrderRequest tagged APPRAISALTASK. The reply is
 * handed to the activity's messageHandler under the stateFive code, which TaskResultHandler treats
 * as the appraisal result.
 */
package com.dallalio.rrwl.ordermgr;

import android.view.View;
import android.widget.RatingBar;

import com.dallalio.rrwl.network.OrderRequest;

class AppraisalSubmitListener implements View.OnClickListener {

	final OrderShowTaskDetailsActivity activity;

	private final RatingBar ratingBar1;
	
	private final RatingBar ratingBar2;
	
	private final RatingBar ratingBar3;
	
	/**
	 * The three bars are captured at construction, so they must be the ones inside the popup being
	 * shown.
	 */
	AppraisalSubmitListener(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity, RatingBar ratingBar1c, RatingBar ratingBar2s, RatingBar ratingBar3e) {
		this.activity = paramOrderShowTaskDetailsActivity;
		this.ratingBar1 = ratingBar1c;
		this.ratingBar2 = ratingBar2s;
		this.ratingBar3 = ratingBar3e;
	}
	
	@Override
	public void onClick(View v) {
		activity.popupDialog.dismiss();
		// Each rating is cast to int, which drops any fraction: a bar showing 3.5 stars is sent as
		// "3". The order's banner URL value is passed as the first request argument.
		new OrderRequest(
				activity.context, activity.order
						.getBannerUrl(),
				new StringBuilder(
						String.valueOf((int) ratingBar1.getRating()))
						.toString(),
				new StringBuilder(
						String.valueOf((int) ratingBar2.getRating()))
						.toString(),
				new StringBuilder(
						String.valueOf((int) ratingBar3.getRating()))
						.toString(),
				"APPRAISALTASK ")
				.execute(
						OrderShowTaskDetailsActivity.stateFive,
						activity.messageHandler);
	}
	
}
