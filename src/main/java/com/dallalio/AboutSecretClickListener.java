/*
 * Opens UseCommentsActivity when clicked, passing the bundled asset page secret.htm as the urlpath
 * extra and an empty title.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

class AboutSecretClickListener implements View.OnClickListener {

	final AboutActivity activity;
	AboutSecretClickListener(final AboutActivity a){
		this.activity = a;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, UseCommentsActivity.class);
		intent.putExtra("urlpath", "file:///android_asset/secret.htm");
		intent.putExtra("title","");
		activity.startActivity(intent);		
	}
}
