/*
 * Jumps BusiQueryListActivity to the page typed in pageEdit when the editor fires the search
 * action or IME_NULL, as the Enter key does. Text that is not a number counts as page 0, and any
 * page outside 1..pageCount shows an error alert. A valid page clears focus, sets currentPage and
 * toggles the soft keyboard. It then shows a progress dialog and runs loadTask on a new thread.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

class PageJumpEditorListener implements TextView.OnEditorActionListener{
	final BusiQueryListActivity activity;
	PageJumpEditorListener(BusiQueryListActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		Log.i("","actionId = " + actionId+ "EditorInfo.IME_ACTION_SEARCH = " + EditorInfo.IME_ACTION_SEARCH);
		if(actionId == EditorInfo.IME_ACTION_SEARCH||EditorInfo.IME_NULL==actionId){
			int jumpPage;
			try {
				// parseInt fails on empty or non-numeric text, and mapping that to 0 lets the
				// range check below reject it: "" or "abc" gives 0, which is below 1.
				jumpPage = Integer.parseInt(activity.pageEdit.getText().toString());
			} catch (NumberFormatException e) {
				jumpPage = 0;
			}
			
			// Both branches apply the same range check; with pageCount 5, inputs 0 and 6 fail and
			// 5 passes. An invalid page returns false for IME_NULL, leaving the event to default
			// handling, and true for the search action, marking it consumed.
			if (actionId == EditorInfo.IME_NULL) {
				if(jumpPage>activity.pageCount||jumpPage<1){
					new AlertDialog.Builder(activity.context).setTitle("")
					.setMessage("页面输入有误！").setPositiveButton("", null).show();
					return false;
				}
			}else{
				if(jumpPage>activity.pageCount||jumpPage<1){
					new AlertDialog.Builder(activity.context)
					.setTitle("")
					.setMessage("页面输入有误！")
					.setPositiveButton("", null).show();
					return true;
				}
			}
			activity.pageEdit.clearFocus();
			// currentPage is set before loadTask starts, so the task sees the jumped-to page.
			activity.currentPage = jumpPage; 
			InputMethodManager imm = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			
			activity.progressDialog = ProgressDialog.show(activity.context,
					"", "", true, false);
			Thread loadThread = new Thread(activity.loadTask);
			loadThread.start();
			
		}
		// Editor actions other than the two handled above also return true, so they too are
		// reported as consumed.
		return true;
	}

}
