/*
 * OK handler of the insufficient-balance dialog. It starts AccountActivity from the status
 * handler's activity with the boolean extra "goback" set to true. The current activity is not
 * finished here.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

class GoBackListener implements DialogInterface.OnClickListener{
	final CttStatusHandler statusHandler;
	GoBackListener(CttStatusHandler statusHandler){
		this.statusHandler = statusHandler;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra("goback",true);
		intent.setClass(statusHandler.activity, 
				AccountActivity.class);
		statusHandler.activity.startActivity(intent);
	}

}
