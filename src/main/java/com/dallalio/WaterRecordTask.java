/*
 * Background job that pays the water bill picked in the spinner. It cuts the amount out of the
 * selected item text and builds a W01001 pay-fee order with that amount, the account number, and
 * the user's ids and area. It attaches details from waterResult and posts the server reply to
 * errorHandler with what 1. waterResult must already have been filled by a successful query.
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

class WaterRecordTask implements Runnable {
  final WaterActivity activity;

  WaterRecordTask(WaterActivity activity) {
    this.activity = activity;
  }

  public void run() {
    String fee = activity.itemSpinner.
        getSelectedItem().toString();
    // Same extraction as WaterConfirmListener: the text after the first [ up to 元, so Bill
    // [35.50元] yields 35.50.
    fee = fee.substring(fee.indexOf("[") + 1);
    fee = fee.substring(0, fee.indexOf("元"));

    HeaderRequest headerRequest = new HeaderRequest();
    headerRequest.setCommandId("");
    headerRequest.setInModeCode("");
    headerRequest.setAcctIdOutcall("");
    headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

    OrderRequest orderRequest = new OrderRequest();
    // The same fee fills both the order fee and the pay fee below.
    orderRequest.setOrderFee(fee);
    orderRequest.setOrderState("");
    orderRequest.setOrderTime("");

    OrderInfoBase orderInfoBase = new OrderInfoBase();
    orderInfoBase.setBossFlowNumber("");
    orderInfoBase.setBusiTypeCode("W01001");
    orderInfoBase.setBusiMonth("");
    orderInfoBase.setPayNumber(activity.accountInput.getText().toString());
    orderInfoBase.setPayFee(fee);
    orderInfoBase.setPayTime("");
    orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
    orderInfoBase.setTranUserId("");
    orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
    orderInfoBase.setTranFlag("");
    orderInfoBase.setTranTime("");
    orderInfoBase.setTranComments("");
    orderInfoBase.setArrearsFlowNum("");
    orderInfoBase.setArrearsFlowNum("");
    // With an ArrayAdapter, an item's id equals its position, so toJson receives the selected
    // spinner position, narrowed to int.
    orderInfoBase.setArrearsInfo(activity.waterResult.toJson(
        (int) activity.itemSpinner.getSelectedItemId()));
    orderInfoBase.setPayDocking("");
    orderInfoBase.setRebate("");
    orderInfoBase.setAgentId("");
    orderInfoBase.setRebate("");
    orderInfoBase.setRebateId("");
    orderInfoBase.setAgentId("");
    orderInfoBase.setNumberType("");
    List orderList = new ArrayList();
    orderList.add(orderInfoBase);

    SocketClient client = new SocketClient();
    String payFeeRequest = RequestBuilder.buildPayFee(headerRequest,
        orderRequest, orderList);
    String payFeeResponse = client.sendMessage(activity, payFeeRequest);
    // Replies go to errorHandler with what 1, the code that WaterPayHandler handles.
    Message msg = activity.errorHandler
        .obtainMessage(1, payFeeResponse);
    msg.sendToTarget();
  }
}
