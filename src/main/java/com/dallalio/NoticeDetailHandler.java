/*
 * Handles the notice detail reply for NoticeDetailActivity on the handler's thread. It decodes and
 * parses the reply and stores the result in the activity, then either loads the HTML content or
 * shows a dialog that closes the screen. Only what code 0 is acted on.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.util.ZipStringDecoder;

class NoticeDetailHandler extends Handler
{
	final NoticeDetailActivity activity;

	NoticeDetailHandler(NoticeDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			String response = ZipStringDecoder.decode((String) msg.obj);
			activity.noticeService = XmlParsers.parseReceiptDetail(response);

			// Only header code "0" counts as success; any other code shows a message whose OK
			// button finishes the activity.
			if (activity.noticeService.header.getCode().equals("0"))
			{
				String content = activity.noticeService.detail.getContent();
				activity.contentView.loadDataWithBaseURL("", content, "text/html", "utf-8", "");
			}
			else
			{
				new AlertDialog.Builder(activity).setTitle("").setMessage("\u6682\u65e0\u8be6\u7ec6\u4fe1\u606f")
						.setPositiveButton("确定", new NoticeDetailDialogListener(this)).show();
			}
			break;
		}
	}
}
