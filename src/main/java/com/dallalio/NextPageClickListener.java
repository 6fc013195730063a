/*
 * Moves BusiQueryListActivity one page forward. At or past pageCount it only shows a last-page
 * alert. Otherwise it increments currentPage, shows the new number in pageEdit, puts up a progress
 * dialog and runs loadTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;

class NextPageClickListener implements View.OnClickListener{
	final BusiQueryListActivity activity;
	NextPageClickListener(BusiQueryListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if(activity.currentPage>=activity.pageCount){
			new AlertDialog.Builder(activity.context)
			.setTitle("")
			.setMessage("已经是最后一页了！")
			.setPositiveButton("", null).show();
			return ;
		}
		
		// currentPage is updated before the thread starts, so loadTask already sees the new page.
		activity.currentPage++;
		activity.pageEdit.setText(activity.currentPage+"");
		
		activity.progressDialog = ProgressDialog.show(activity.context,
				"", "", true, false);
		Thread queryThread = new Thread(activity.loadTask);
		queryThread.start();

	}

}
