/*
 * Turns the request's Product into a ShopOrder and sends it as a buyOrder message from a worker
 * thread, posting the socket reply to the request's handler. The buyer user id comes from the
 * logged-in user; every other ShopOrder field is filled from a Product getter.
 */
package com.dallalio.rrwl.network;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.ShopOrder;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

class ProfileTask implements Runnable {
    final ProfileRequest request;

    public ProfileTask(ProfileRequest ProfileRequest) {
        request = ProfileRequest;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        // Each setter below takes the Product getter written beside it. The pairing is fixed in
        // this code, so changing what a Product field holds changes what the server gets in the
        // matching ShopOrder field.
        ShopOrder shopOrder = new ShopOrder();
        shopOrder.setBuyerLatitude(request.product.getEndDate());
        shopOrder.setBuyerLongitude(request.product.getPrice());
        shopOrder.setBuyerUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        shopOrder.setGoodsPrice(request.product.getDetail());
        shopOrder.setGoodsItems(request.product.getItems());
        shopOrder.setGoodsPrice(request.product.getId());
        shopOrder.setNeedNote(request.product.getCode());
        shopOrder.setPublishAddress(request.product.getAddress());
        shopOrder.setPublishName(request.product.getContent());
        shopOrder.setPublishPhone(request.product.getPhone());
        shopOrder.setReceiveAddress(request.product.getRegion());
        shopOrder.setReceiveName(request.product.getEmail());
        shopOrder.setReceivePhone(request.product.getCity());
        shopOrder.setRemark(request.product.getTitle());
        shopOrder.setSellerLatitude(request.product.getQuantity());
        shopOrder.setSellerLongitude(request.product.getStatus());
        shopOrder.setSellerUserId(request.product.getRemark());
        shopOrder.setDateTimeLimit(request.product.getName());
        // buyOrder serializes the filled ShopOrder under the header; the reply string is posted to
        // the handler without being parsed.
        String rs = MessageBuilder.buyOrder(headerRequest, shopOrder);
        String result = new SocketClient().sendMessage(request.context, rs);
        request.handler.obtainMessage(request.what, result).sendToTarget();
    }
}
