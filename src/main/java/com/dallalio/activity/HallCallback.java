/*
 * Handles the advert-list reply for HallActivity by passing the first advert's title to
 * showAdvert. Failures and non-200 replies are ignored.
 */
package com.dallalio.activity;

import com.dallalio.network.AbstractResponseHandler;
import com.dallalio.order.AdListResponse;
import com.dallalio.order.BaseResponse;

class HallCallback extends AbstractResponseHandler {
	final HallActivity activity;
	
	HallCallback(HallActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResult(int action, int code, BaseResponse response, Object tag) {
		if (200 == code && response != null) {
			AdListResponse entity = (AdListResponse)response;
			// An error code of "0" in any letter case counts as success. A null or empty ads array
			// leaves the advert unchanged.
			if ("0".equalsIgnoreCase(entity.errcode) && entity.ads != null && entity.ads.length > 0) {
				this.activity.showAdvert(entity.ads[0].title);
			}
		}	
	}
	@Override
	public void onFailure(int action, Exception ex, Object tag) {
	}
}
