/*
 * Worker that wraps the request's order number and its quality, attitude and speed values in an
 * OrderEvaluation. It builds a prefixed taskQuery message, sends it over SocketClient and posts
 * the reply string to the request's handler.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.OrderEvaluation;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.Logger;
import com.dallalio.util.SocketClient;

class OrderTask implements Runnable {
    final OrderRequest request;

    public OrderTask(OrderRequest orderRequest) {
        request = orderRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        OrderEvaluation orderEvaluation = new OrderEvaluation();
        orderEvaluation.setOrderNum(request.orderNum);
        orderEvaluation.setAttitude(request.attitude);
        orderEvaluation.setQuality(request.quality);
        orderEvaluation.setSpeed(request.speed);
        // The three values are logged before the message is built, so they reach the log even if
        // sending then fails.
        Logger.info("credit = " + request.attitude + " , detail = " + request.quality + " ,intime = "+request.speed);
        // The prefixed builder is used here whatever the prefix is, including the empty string.
        String rs = MessageBuilder.taskQueryWithPrefix(headerRequest, orderEvaluation, request.prefix);
        String result = new SocketClient().sendMessage(request.context, rs);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
