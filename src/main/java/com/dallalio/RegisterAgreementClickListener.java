/*
 * Opens UseCommentsActivity on click, passing the bundled service.htm asset path as the "urlpath"
 * extra so that screen can show the agreement page.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

/**
 * 使用协议的点击事件
 * 
 */
class RegisterAgreementClickListener implements View.OnClickListener
{
	final RegisterActivity activity;

	RegisterAgreementClickListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(this.activity, UseCommentsActivity.class);
		intent.putExtra("urlpath", "file:///android_asset/service.htm");
		this.activity.startActivity(intent);
	}
}
