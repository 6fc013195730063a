/*
 * Runnable that queries the content of one notice. It fills a request header with the logged-in
 * user's app user id and uses the activity's noticeTitle as the notice id. It then builds the
 * request string and sends it through a SocketClient. The raw, unparsed reply is posted to the
 * activity's loadHandler, so parsing happens on that handler's thread.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.NoticeIdRequest;
import com.dallalio.util.SocketClient;

class NoticeDetailFetchTask implements Runnable {

    final NoticeDetailActivity activity;

    NoticeDetailFetchTask(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * app查询通告内容详情
     */
    @Override
    public void run() {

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

        NoticeIdRequest request = new NoticeIdRequest();
        // 主题号
        request.setNoticeId(activity.noticeTitle);

        String voucherString = RequestBuilder
                .buildNoticeContentQuery(header, request);
        SocketClient client = new SocketClient();
        String pack = client.sendMessage(activity,
                voucherString);
        // The reply is sent as obj with what 0, whatever it contains, so error handling is left to
        // the receiving handler.
        activity.loadHandler
                .obtainMessage(0, pack)
                .sendToTarget();
    }
}
