/*
 * Moves BusiQueryListActivity one page back. At page 1 or below it shows a first-page alert and
 * stops. Otherwise it decrements currentPage, shows the new number in pageEdit, puts up a progress
 * dialog and runs loadTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

class PreviousPageClickListener implements View.OnClickListener{
	final BusiQueryListActivity activity;
	PreviousPageClickListener(BusiQueryListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.currentPage<=1){
			new AlertDialog.Builder(activity.context)
			.setTitle("")
			.setMessage("当前是第一页！")
			.setPositiveButton("", null).show();
			
			return ;
		}
		
		// With currentPage at 2 this gives 1; the check above keeps the page from dropping below
		// 1.
		activity.currentPage--;
		activity.pageEdit.setText(activity.currentPage+"");
		
		activity.progressDialog = ProgressDialog.show(activity.context,
				"", "", true, false);
		Thread queryThread = new Thread(activity.loadTask);
		queryThread.start();
	}

}
