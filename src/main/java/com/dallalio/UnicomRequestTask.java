/*
 * Background job that builds and sends a single Unicom payment request, then posts the reply
 * string to the activity's uiHandler with what 1. The phone input supplies the pay number, and the
 * code input supplies both the order fee and the pay fee. The user id and area code come from the
 * DallaLioApp user info. The order is wrapped in a one-element list and serialised by
 * RequestBuilder.buildPayFee before SocketClient sends it.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class UnicomRequestTask implements Runnable {
  final UnicomActivity activity;

  UnicomRequestTask(UnicomActivity activity) {
    this.activity = activity;
  }

  public void run() {
    HeaderRequest header = new HeaderRequest();
    header.setCommandId("");
    header.setInModeCode("");
    header.setAcctIdOutcall("");
    header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

    OrderRequest orderRequest = new OrderRequest();
    orderRequest.setOrderFee(activity.codeInput.getText().toString());
    orderRequest.setOrderState("");
    orderRequest.setOrderTime("");

    OrderInfoBase orderInfo = new OrderInfoBase();
    orderInfo.setBossFlowNumber("");
    orderInfo.setBusiTypeCode("T02001");
    orderInfo.setBusiMonth("");
    orderInfo.setPayNumber(activity.phoneInput.getText().toString());
    orderInfo.setPayFee(activity.codeInput.getText().toString());
    orderInfo.setPayTime("");
    orderInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
    orderInfo.setTranUserId("");
    orderInfo.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
    orderInfo.setTranFlag("");
    orderInfo.setTranTime("");
    orderInfo.setTranComments("");
    orderInfo.setArrearsFlowNum("");
    orderInfo.setArrearsFlowNum("");
    // Arrears info is attached only when the activity holds a unicomService; otherwise that field
    // is left unset.
    if (activity.unicomService != null)
      orderInfo.setArrearsInfo(activity.unicomService.toJson());
    orderInfo.setPayDocking("");
    orderInfo.setRebate("");
    orderInfo.setAgentId("");
    orderInfo.setRebate("");
    orderInfo.setRebateId("");
    orderInfo.setAgentId("");
    orderInfo.setNumberType("");

    List orderList = new ArrayList();
    orderList.add(orderInfo);

    String message = RequestBuilder.buildPayFee(header, orderRequest, orderList);
    // The send waits for the reply, so run belongs on a worker thread; what 1 lets the handler
    // tell this reply apart from other messages.
    String response = new SocketClient().sendMessage(activity, message);

    Message msg = activity.uiHandler.obtainMessage(1, response);
    msg.sendToTarget();
  }
}
