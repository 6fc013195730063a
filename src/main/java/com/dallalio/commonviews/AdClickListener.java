/*
 * Starts ShowFullAdScreenAcitivity from the banner's context when the view it is attached to is
 * tapped. The tapped view itself is not used.
 */
package com.dallalio.commonviews;

import android.content.Intent;
import android.view.View;

import com.dallalio.ShowFullAdScreenAcitivity;

class AdClickListener implements View.OnClickListener {

	final AdBanner banner;
	
	AdClickListener(AdBanner outerClass) {
		banner = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		Intent it = new Intent(banner.context, ShowFullAdScreenAcitivity.class);
		banner.context.startActivity(it);
	}

}
