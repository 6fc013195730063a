/*
 * Closes the message detail screen by finishing MessageDetailActivity when its back button is
 * clicked.
 */
package com.dallalio.personalcenter;

import android.view.View;

/*
 * 关闭消息详情界面
 */
class FinishClickListener implements View.OnClickListener {
	
	final MessageDetailActivity activity;

	FinishClickListener(MessageDetailActivity paramSendCodeActivity) {
		this.activity = paramSendCodeActivity;
	}

	public void onClick(View paramView) {
		
		this.activity.finish();
	}
}
