/*
 * Fills the message notification list from a what-0 reply. It dismisses the progress dialog, then
 * decodes and parses the reply. A header code other than "0" shows the server message in a dialog;
 * otherwise, when notices exist, it installs a new MessageNoticeAdapter and a row-click listener.
 */
package com.dallalio.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.response.ListWrapperL;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.ZipStringDecoder;

class MessageListHandler extends Handler {

    final MessgeNotifyActiviy activity;

    MessageListHandler(MessgeNotifyActiviy act) {
        this.activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // The progress dialog is dismissed before parsing, so it closes even when the reply
            // parses to null and nothing else is shown.
            this.activity.progressDialog.dismiss();
            String strpack = ZipStringDecoder.decode((String) msg.obj);
            ListWrapperL reply = XmlParsers.parseLedger(strpack);
            if (reply != null) {
                if (!reply.header.getCode().equals("0")) {
                    DialogHelper.showDialog(this.activity.context, "提示", reply.header.getMessage(), "确定", null, null, null);
                } else {
                    if (reply.notices != null) {
                        this.activity.adapter = new MessageNoticeAdapter(
                            reply.notices, this.activity);
                        this.activity.listView.setAdapter(this.activity.adapter);
                        this.activity.listView.setOnItemClickListener(new MessageItemClickListener(this));
                    }
                }
            }
            break;
        }
    }
}
