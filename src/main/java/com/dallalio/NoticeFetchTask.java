/*
 * Runnable that queries the notice list. It fills a request header with the logged-in user's app
 * user id and asks for notice type "1" with an empty area code. It then builds the request string
 * and sends it through a SocketClient. The raw, unparsed reply is posted to the activity's
 * loadHandler with what 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.NoticeTypeRequest;
import com.dallalio.util.SocketClient;

class NoticeFetchTask implements Runnable {

    final NoticeActivity activity;

    NoticeFetchTask(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 初始化报文头
        HeaderRequest header = new HeaderRequest();
        // 交易代码
        header.setCommandId("");
        // 交易渠道
        header.setInModeCode("");
        // 账号
        header.setAcctIdOutcall("");
        // 客户号
        header.setAppUserId(DallaLioApp.getInstance()
                .getUserInfo().getAppUserId());
        // 扩展字段域
        header.setExtraField("");

        NoticeTypeRequest request = new NoticeTypeRequest();
        // 通告类别
        request.setNoticeType("1");
        request.setUserAreaCode("");

        String voucherString = RequestBuilder
                .buildNoticeQuery(header, request);

        SocketClient client = new SocketClient();
        String pack = client.sendMessage(activity,
                voucherString);
        activity.loadHandler
                .obtainMessage(0, pack)
                .sendToTarget();
    }
}
