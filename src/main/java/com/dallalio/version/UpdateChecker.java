/*
 * Checks for an app update and shows the result in a dialog. The constructor starts a background
 * thread running UpdateFetchTask, which posts the server reply to the given Handler under the
 * given message code. showUpdateDialog builds the dialog from text. Three listeners share the
 * dialog field to close it, and the confirm button then calls openBrowser.
 */
package com.dallalio.version;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.util.Logger;

public class UpdateChecker {

	Context context;
	Handler handler;
	/**
	 * Assigned only in showUpdateDialog; the click listeners dismiss it, so they depend on that
	 * method having run.
	 */
	Dialog dialog;
	Runnable task;
	int what;

	public UpdateChecker(Context context, Handler handler, int what) {
		this.task = new UpdateFetchTask(this);
		this.context = context;
		this.handler = handler;
		this.what = what;
		// The thread starts after every field is assigned, and Thread.start makes those writes
		// visible to the task, which reads context, handler and what.
		new Thread(task).start();
	}

	final void openBrowser() {
		// The target address is the application object's sessionId string, parsed as a URI.
		Uri url = Uri.parse(DallaLioApp.getInstance().sessionId);
		Intent browser = new Intent(Intent.ACTION_VIEW, url);
		context.startActivity(browser);
	}

	/** Opens the browser at the download address. */
	public void startDownload(String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	public void showUpdateDialog(String content) {
		Logger.info("showUpdateDialog --> 版本更新内容:" + content);
		// 创建对话框视图
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.update_dialog, null);
		TextView headline = (TextView) dialogView.findViewById(R.id.update_headline);
		TextView body = (TextView) dialogView.findViewById(R.id.update_content);

		// 对话框监听事件和初始化内容
		ImageButton cnfButton = (ImageButton) dialogView.findViewById(R.id.update_confirm);
		ImageButton cclButton = (ImageButton) dialogView.findViewById(R.id.update_cancel);
		cclButton.setOnClickListener(new CancelClickListener(this));
		cnfButton.setOnClickListener(new ConfirmClickListener(this));

		if (content != null) {
			// 去掉内容中的分号分隔符
			int seperator = content.indexOf(";");
			String abstracts = "";
			// Strips every ";" separator, so ";a;b" and "a;b;" become "ab".
			while (seperator >= 0) {
				abstracts = abstracts.concat(content.substring(0, seperator));
				content = content.substring(seperator + 1, content.length());
				seperator = content.indexOf(";");
			}
			if (content.length() > 0) {
				abstracts = abstracts.concat(content);
			}
			body.setText(abstracts);
			body.setMovementMethod(ScrollingMovementMethod.getInstance());
			body.setClickable(false);
		} else {
			body.setVisibility(View.GONE);
		}

		headline.setText("");
		headline.setOnClickListener(new DismissClickListener(this));
		headline.setMovementMethod(LinkMovementMethod.getInstance());

		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(dialogView);
		dialog.show();
	}
}
