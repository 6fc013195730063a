/*
 * Click handler on BusiActivity that opens BusiQueryActivity, the screen where the query filters
 * are chosen and submitted.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

// 时间查询
class BusiQueryClickListener implements View.OnClickListener {

	final BusiActivity activity;

	BusiQueryClickListener(final BusiActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, BusiQueryActivity.class);
		activity.startActivity(intent);
	}
}
