/*
 * Sends a cancel-order message for the request's order number from a worker thread and posts the
 * socket reply to the request's handler.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.OrderNumber;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class GoodsTask implements Runnable {
    final GoodsRequest request;

    public GoodsTask(GoodsRequest GoodsRequest) {
        request = GoodsRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        OrderNumber orderNumber = new OrderNumber();
        orderNumber.setOrderNum(request.orderNum);
        String rs;
        // An empty prefix, the default from the two-argument GoodsRequest constructor, selects
        // cancelOrder; any non-empty prefix selects cancelOrderWithPrefix. prefix must be
        // non-null, since length() is called on it.
        if (request.prefix.length() > 0) {
            rs = MessageBuilder.cancelOrderWithPrefix(headerRequest, orderNumber, request.prefix);
        } else {
            rs = MessageBuilder.cancelOrder(headerRequest, orderNumber);
        }
        String result = new SocketClient().sendMessage(request.context, rs);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
