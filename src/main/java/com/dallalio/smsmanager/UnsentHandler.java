/*
 * Handles row-button messages from the unsent list: editAction opens the editor with the chosen
 * SmsData, deleteAction first asks for confirmation. The no-argument Handler binds to the looper
 * of the thread that creates it, here the UnsentPage creator.
 */
package com.dallalio.smsmanager;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.io.Serializable;

/** 
 * 功能描述：待发短信列表的编辑和删除消息处理
 */
class UnsentHandler extends Handler {
    final UnsentPage page;
    UnsentHandler(UnsentPage unsentpage) {
        super();
        page = unsentpage;
    }

    @Override
	public void handleMessage(Message message) {
        // arg1 carries the row position set by EditClickListener or DeleteClickListener.
        if (message.what == UnsentPage.editAction) {
            int i = message.arg1;
            Intent intent = new Intent();
    		intent.setClass(page.context,
    				SMSAddNewDataActivity.class);
    		intent.putExtra("data", (Serializable) page.items.get(i));
    		// Started with the add request code, so a successful edit refreshes the list the same
    		// way a new message does.
    		page.activity.startActivityForResult(intent,
    				SMSMainActivity.addRequestCode);
        } else if (message.what == UnsentPage.deleteAction) {
    		// Deletion waits for the positive button; the negative button has a null listener and
    		// only dismisses the dialog.
    		int i = message.arg1;
    		(new AlertDialog.Builder(page.context)).setTitle("提示").setMessage("确定删除该条短信吗?").setPositiveButton("确定", new DeleteConfirmListener(this, i)).setNegativeButton("取消", null).show();
        }
    }
}
