/*
 * Stores the syndicates from an HTTP 200 reply on LotteryPartnerPortalActivity, then calls
 * filterSyndicates so filtering uses the new list. Null responses and failures keep the previous
 * list.
 */
package com.dallalio.activity;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.BaseResponse;
import com.dallalio.order.SyndicateListResponse;

class PortalCallback extends AbstractResponseHandler  {
	final LotteryPartnerPortalActivity activity;	
	
	PortalCallback(LotteryPartnerPortalActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (code == 200 && response != null) {
			SyndicateListResponse entity = (SyndicateListResponse)response;
			this.activity.syndicates = entity.syndicates;
			this.activity.filterSyndicates();
		}
	}
	
	@Override
	public void onFailure(int action, Exception ex, Object tag) {
	}
}
