/*
 * Receives the sent-list reply for SentSmsList and dismisses its progress dialog first. A reply
 * starting with "-" is an error code, shown in a dialog. Any other reply is decoded and parsed
 * into owner.response, and a missing response or a nonzero header code shows a dialog and stops.
 * On success the owner's smsList is replaced, and then either the empty view is shown or the list
 * is sorted by date and passed to the adapter.
 */
package com.dallalio.smsmanager;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class SentListHandler extends Handler {
	final SentSmsList     owner;


	SentListHandler(SentSmsList aOwner) {
		owner = aOwner;
	}

	@Override
	public void handleMessage(Message message) {

		owner.progressDialog.dismiss();
		String error;
		String pack = (String) message.obj;
		if (pack.indexOf("-") == 0) {
			error = pack;
			Logger.info("获取短信已发送列表失败，" + "error = " + error);
			DialogHelper.showDialog(owner.context, "提示", NetErrorMessages.errorCodeToMessage(error), "确定",
					null,
					null, null);
			return;
		}
		pack = ZipStringDecoder.decode(pack);
		owner.response = XmlParsers.parseCharge(pack);

		Logger.info("获取短信已发送列表 " + ",pack = " + pack);

		if (owner.response == null) {
			Logger.info("获取短信已发送列表失败，response == null ");
			// parse data err ERROR
			DialogHelper.showDialog(owner.context, "提示", "", "确定",
					null, null,
					null);
			return;
		}

		if (!owner.response.header.getCode().equals("0")) {
			Logger.info("获取短信已发送列表失败，" + "error = " + owner.response.header.getMessage());
			DialogHelper.showDialog(owner.context, "", owner.response.header.getMessage(),
					"", null, null, null);
			return;
		}

		owner.smsList = owner.response.smsMessages;

		// A null list and an empty list both show the empty view and hide the list, and the
		// adapter keeps whatever items it already had.
		if (owner.smsList == null || owner.smsList.size() == 0) {
			owner.emptyView.setVisibility(View.VISIBLE);
			owner.listView.setVisibility(View.GONE);
		} else {

			owner.sortByDate(owner.smsList);

			owner.emptyView.setVisibility(View.GONE);
			owner.listView.setVisibility(View.VISIBLE);
			owner.adapter.setItems(owner.smsList);
		}
	}

}
