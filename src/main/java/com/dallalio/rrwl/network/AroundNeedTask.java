/*
 * Runs on a worker thread. It builds a header with empty command fields and the logged-in user's
 * app id, puts the request's account into an OrderRecord's order number and its password into the
 * record id, sends the assignTask message through SocketClient, and posts the reply string to the
 * request's handler.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.OrderRecord;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class AroundNeedTask implements Runnable {
    final AroundNeedRequest request;

    public AroundNeedTask(AroundNeedRequest aroundNeedRequest) {
        request = aroundNeedRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        OrderRecord orderRecord = new OrderRecord();
        orderRecord.setOrderNum(request.account);
        orderRecord.setRecordId(request.password);
        String rs = MessageBuilder.assignTask(headerRequest, orderRecord);
        String result = new SocketClient().sendMessage(request.context, rs);
        // The reply goes out under the request's what code and is handled on the thread of the
        // handler's looper, not on this worker thread.
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
