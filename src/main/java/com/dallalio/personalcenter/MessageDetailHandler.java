/*
 * Main-thread handler that parses the detail response (what 0) into activity.detailData. A
 * non-zero result code shows the server message in a dialog whose button finishes the activity. On
 * success, type 8 content is parsed into list items, while every other type renders the content as
 * HTML in contentView.
 */
package com.dallalio.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.ZipStringDecoder;

class MessageDetailHandler extends Handler {
	
	final MessageDetailActivity activity;
	MessageDetailHandler(MessageDetailActivity activity){
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String response = (String) msg.obj;
			response = ZipStringDecoder.decode(response);
			activity.detailData = XmlParsers.parseQuote(response);
			if (!activity.detailData.header.getCode().equals("0")) {
				DialogHelper.showDialog(activity.context, "提示",
						activity.detailData.header.getMessage(), "确定", null,
						new FinishDialogListener2(this), null);
			} else {
				if (activity.type.equals("8")) {
					String msg1 = activity.detailData.detail.getContent();
					activity.parseLotteries(msg1);
					activity.adapter.setItems(activity.items);
				} else {
					// 加载web页面
					String msg1 = activity.detailData.detail.getContent();
					// Falls back to the header message when the detail has no content, so the web
					// view is never handed a null body.
					if (msg1 == null) {
						msg1 = activity.detailData.header.getMessage();
					}
					activity.contentView.loadDataWithBaseURL("", msg1,
							"text/html", "utf-8", "");
				}
			}
		}

	}
}
