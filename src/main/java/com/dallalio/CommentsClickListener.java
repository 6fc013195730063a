/*
 * Opens UseCommentsActivity on click and passes, under the "urlpath" extra, a page bundled in the
 * app's assets for it to load.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class CommentsClickListener implements View.OnClickListener {
	final MoreActivity activity;

	CommentsClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		Intent i = new Intent(activity, UseCommentsActivity.class);
		i.putExtra("urlpath", "file:///android_asset/secret.htm");
		activity.startActivity(i);
	}
}
