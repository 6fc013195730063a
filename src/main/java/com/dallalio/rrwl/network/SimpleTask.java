/*
 * Sends an order refusal carrying the order number and refusal reason from a worker thread, and
 * posts the socket reply to the request's handler under its what code.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.OrderRefusal;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class SimpleTask implements Runnable {
    final SimpleRequest request;

    public SimpleTask(SimpleRequest SimpleRequest) {
        request = SimpleRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        OrderRefusal orderRefusal = new OrderRefusal();
        orderRefusal.setOrderNum(request.orderNum);
        orderRefusal.setRefusedReason(request.refusedReason);
        String rs;
        // Only a non-empty prefix goes through refuseSignOrderWithPrefix; the default empty prefix
        // uses refuseSignOrder. A null prefix passed to the four-argument constructor throws here,
        // on the worker thread.
        if (request.prefix.length() > 0) {
            rs = MessageBuilder.refuseSignOrderWithPrefix(headerRequest, orderRefusal, request.prefix);
        } else {
            rs = MessageBuilder.refuseSignOrder(headerRequest, orderRefusal);
        }
        String result = new SocketClient().sendMessage(request.context, rs);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
