/*
 * Worker job that sends a cancelOrderGoods message built from the request's goods id, price and
 * order number. The header carries only the logged-in user's app id, and the socket reply is
 * handed to the request's handler.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.OrderGoods;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class DetailTask implements Runnable {
    final DetailRequest request;

    public DetailTask(DetailRequest DetailRequest) {
        request = DetailRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        // getUserInfo() is dereferenced directly, so it has to return a non-null user while this
        // task runs.
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        OrderGoods orderGoods = new OrderGoods();
        orderGoods.setGoodsId(request.goodsId);
        orderGoods.setGoodsPrice(request.goodsPrice);
        orderGoods.setOrderNum(request.orderNum);
        String rs = MessageBuilder.cancelOrderGoods(headerRequest, orderGoods);
        String result = new SocketClient().sendMessage(request.context, rs);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
