package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class TelevisionSubmitRunnable implements Runnable {
    final TelevisionActivity activity;

    TelevisionSubmitRunnable(TelevisionActivity ac) {
        activity = ac;
    }

    @Override
    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setTransCode("");
        header.setVersion("");
        header.setChannel("");
        header.setToken(DallaLioApp.getInstance().getUserInfo().getToken());
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setTotalAmount(activity.amountInput.getText().toString());
        orderRequest.setPayType("");
        orderRequest.setRemark("");
        OrderInfoBase orderInfoBase = new OrderInfoBase();
        orderInfoBase.setBusiCode("");
        orderInfoBase.setProductCode("");
        orderInfoBase.setProductName("");
        orderInfoBase.setAccountNo(activity.accountInput.getText().toString());
        orderInfoBase.setAmount(activity.amountInput.getText().toString());
        orderInfoBase.setQuantity("");
        orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        orderInfoBase.setOrderTime("");
        orderInfoBase.setCityCode(DallaLioApp.getInstance().getUserInfo().getCityCode());
        orderInfoBase.setContactName("");
        orderInfoBase.setContactPhone("");
        orderInfoBase.setAddress("");
        orderInfoBase.setDiscount("");
        orderInfoBase.setFee("");
        if (activity.service != null) {
            orderInfoBase.setSerialNo(activity.service.getSerialNo());
        }
        orderInfoBase.setPayChannel("");
        orderInfoBase.setBankCode("");
        orderInfoBase.setCardNo("");
        orderInfoBase.setBankCode("");
        orderInfoBase.setOperator("");
        orderInfoBase.setTerminalType("");
        orderInfoBase.setRemark("");
        List<OrderInfoBase> list = new ArrayList();
        list.add(orderInfoBase);
        String request = RequestBuilder.buildPayFee(header, orderRequest, list);
        SocketClient driver = new SocketClient();
        String result = driver.sendMessage(activity, request);
        activity.handler.obtainMessage(1, result).sendToTarget();
    }
}
