/*
 * Decodes and parses the what-0 reply, then opens the share panel only when the parsed result code
 * is "0". A null parse result or any other code shows a dialog instead. Sharing is started through
 * DallaLioApp.showShare, and the activity's shareListener receives the outcome of that share.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReceiptHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

/**
 * Checks that the user is still online and then opens the share dialog.
 */
class OnlineCheckHandler extends Handler {

	final MainActivity activity;

	OnlineCheckHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 0:
			String recvData = (String) msg.obj;

			// No leading-hyphen check is made here, so an error reply goes to the decoder like any
			// other payload.
			String pack = ZipStringDecoder.decode(recvData);

			ReceiptHolder response = XmlParsers.parseRoute(pack);
			Logger.info("checkAlreadyLoad ---> \u68c0\u67e5\u7528\u6237\u662f\u5426\u5728\u7ebf\uff0c pack = "
					+ pack);
			// A null parse result gets a dialog whose text strings are all empty.
			if (response == null) {
				Logger.info("checkAlreadyLoad ---> \u68c0\u67e5\u7528\u6237\u662f\u5426\u5728\u7ebf\uff0c response = null");
				DialogHelper.showDialog(activity.context, "", "", "", null,
						null, null);
			} else {

				// A non-zero code shows the server's own message, and no share is started.
				if (!response.header.getCode().equals("0")) {

					Logger.info("checkAlreadyLoad ---> \u68c0\u67e5\u7528\u6237\u662f\u5426\u5728\u7ebf\uff0c error = "
							+ response.header.getMessage());

					DialogHelper.showDialog(activity.context, "",
							response.header.getMessage(), "", null, null, null);
				} else {

					Logger.info("checkAlreadyLoad ---> \u7528\u6237\u5728\u7ebf\uff0c\u6267\u884c\u5206\u4eab");
					DallaLioApp application = DallaLioApp.getInstance();
					// The share text and links are fixed values; activity.shareListener is passed
					// last and receives the outcome of the share.
					application
							.showShare(
									activity,
									"",
									"\u60a8\u8fd8\u5728\u4e3a\u7f34\u7eb3\u8bdd\u8d39\uff0c\u6c34\u7535\u8d39\uff0c\u7164\u6c14\u8d39\uff0c\u5bbd\u5e26\u8d39\u800c\u5954\u6ce2\u5417\uff1f\u8db3\u4e0d\u51fa\u6237\uff0c\u8f7b\u677e\u7f34\u8d39\uff01\u300c\u638c\u4e0a\u7f34\u300d\u5c06\u751f\u6d3b\u653e\u8fdb\u53e3\u888b-\u5ba2\u6237\u7aef\u5206\u4eab\u4e0b\u8f7d:http://www.download.example/downapp/",
									"http://www.download.example/downapp/",
									"http://203.0.113.10:9101/ftpfiles/icon.png",
									"http://www.download.example/downapp/", "",
									"http://www.download.example/downapp/",
									activity.shareListener);
				}
			}
			break;

		default:
			break;
		}
	}
}
