/*
 * Click listener that opens SendIdentityCodeActivity with an explicit intent. LoginActivity is not
 * finished, so going back returns to the login screen.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.personalcenter.SendIdentityCodeActivity;

/*
* 获取验证码
*/

class SendIdentityClickListener implements View.OnClickListener {
	final LoginActivity activity;

	SendIdentityClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, SendIdentityCodeActivity.class);
		activity.startActivity(intent);
	}
}
