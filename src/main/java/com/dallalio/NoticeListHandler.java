/*
 * Handles the notice-list reply for NoticeActivity. For what 0 it dismisses the progress dialog. A
 * reply beginning with "-" is an error code and is shown in an alert through NetErrorMessages. Any
 * other reply is decoded, logged and parsed, and its notices become the list's adapter and
 * item-click target.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ListWrapperM;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class NoticeListHandler extends Handler {

    final NoticeActivity activity;

    NoticeListHandler(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The dismiss is unconditional, so the activity must have created the progress
                // dialog before this message arrives.
                activity.progressDialog.dismiss();

                String info = (String) msg.obj;

                if (info.indexOf("-") == 0) {
                    // 返回错误编码
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(info))
                            .setPositiveButton("", null).show();
                } else {
                    String pack = ZipStringDecoder.decode(info);
                    Log.i("notice", pack);
                    ListWrapperM response = XmlParsers.parseMerchant(pack);

                    // When the reply holds no notices, the list keeps whatever adapter and click
                    // listener it already had.
                    if (response.notices != null) {
                        NoticeListAdapter noticeAdapter = new NoticeListAdapter(response.notices, activity);
                        activity.noticeList.setAdapter(noticeAdapter);
                        activity.noticeList.setOnItemClickListener(new NoticeItemClickListener(this));
                    }
                }
                break;
        }
    }
}
