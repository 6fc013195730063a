/*
 * Builds and sends the TV payment on a worker thread. The typed amount goes into both the order
 * and its single OrderInfoBase entry, and the account number becomes the pay number. Business type
 * K01001 is set, the user's ids and area come from DallaLioApp, and the arrears reply kept by the
 * query step is attached as JSON. RequestBuilder.buildPayFee produces the request string,
 * SocketClient sends it, and the reply is posted as message code 1.
 */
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
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setOrderFee(activity.amountInput.getText().toString());
        orderRequest.setOrderState("");
        orderRequest.setOrderTime("");
        OrderInfoBase orderInfoBase = new OrderInfoBase();
        orderInfoBase.setBossFlowNumber("");
        orderInfoBase.setBusiTypeCode("K01001");
        orderInfoBase.setBusiMonth("");
        orderInfoBase.setPayNumber(activity.accountInput.getText().toString());
        orderInfoBase.setPayFee(activity.amountInput.getText().toString());
        orderInfoBase.setPayTime("");
        orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        orderInfoBase.setComments("");
        orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        orderInfoBase.setTranUserId("");
        orderInfoBase.setTranFlag("");
        orderInfoBase.setTranTime("");
        orderInfoBase.setTranComments("");
        orderInfoBase.setArrearsFlowNum("");
        // activity.service is set only after a query reply has been parsed; without one the
        // arrears info is left unset.
        if (activity.service != null) {
            orderInfoBase.setArrearsInfo(activity.service.toJson());
        }
        orderInfoBase.setPayDocking("");
        orderInfoBase.setRebate("");
        orderInfoBase.setRebateId("");
        orderInfoBase.setAgentId("");
        orderInfoBase.setNumberType("");
        // buildPayFee takes a list of order entries, and this payment always sends exactly one.
        List<OrderInfoBase> list = new ArrayList();
        list.add(orderInfoBase);
        String request = RequestBuilder.buildPayFee(header, orderRequest, list);
        SocketClient driver = new SocketClient();
        String result = driver.sendMessage(activity, request);
        // Code 1 is the case TelevisionQueryHandler handles.
        activity.handler.obtainMessage(1, result).sendToTarget();
    }
}
