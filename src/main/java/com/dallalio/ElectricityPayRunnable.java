/*
 * Background job that builds and sends an electricity fee payment. It reads the amount the same
 * way ElectricityPayClickListener does and fills a header, an order and one order info entry with
 * business type E01001. It attaches the arrears group chosen from the queried data, and
 * SocketClient sends the message built by RequestBuilder.buildPayFee. The raw reply goes to the
 * activity's resultHandler as message code 1.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class ElectricityPayRunnable implements Runnable {
    final ElectricityActivity activity;

    ElectricityPayRunnable(ElectricityActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String saleMoney;
        SocketClient client = new SocketClient();

        // 金额取自下拉列表项或输入框
        if (activity.busy) {
            // busy true means the date spinner is shown and its summary holds the amount between [
            // and 元; otherwise the amount was typed into the output field.
            saleMoney = activity.dateSpinner.getSelectedItem().toString();
            saleMoney = saleMoney
                    .substring(saleMoney.indexOf("[") + 1);
            saleMoney = saleMoney.substring(0, saleMoney.indexOf("元"));
        } else {
            saleMoney = activity.outputField.getText().toString();
        }


        // header request
        HeaderRequest hr = new HeaderRequest();
        hr.setCommandId("");
        hr.setInModeCode("");
        hr.setAcctIdOutcall("");
        hr.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        // order request
        OrderRequest or = new OrderRequest();
        or.setOrderFee(saleMoney);
        or.setOrderState("");
        or.setOrderTime("");

        // order info
        List<OrderInfoBase> ois = new ArrayList<OrderInfoBase>();
        OrderInfoBase oi = new OrderInfoBase();
        oi.setBossFlowNumber("");
        oi.setBusiTypeCode("E01001");
        oi.setBusiMonth("");
        oi.setPayNumber(activity.inputField.getText().toString());
        oi.setPayFee(saleMoney);
        oi.setPayTime("");
        oi.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        oi.setComments("");
        oi.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        oi.setTranUserId("");
        oi.setTranFlag("");
        oi.setTranTime("");
        oi.setTranComments("");
        oi.setArrearsFlowNum("");
        // Without the spinner the first group is sent; with it, the spinner's selected item id
        // picks the group, and for the ArrayAdapter set by ElectricityQueryResultHandler that id
        // equals the position, e.g. the third summary sends group 2.
        if (!activity.busy) {
            oi.setArrearsInfo(activity.data.groupJson(0));
        } else {
            oi.setArrearsInfo(activity.data.groupJson((int) activity.dateSpinner
                    .getSelectedItemId()));
        }
        oi.setPayDocking("");
        oi.setRebate("");
        oi.setExtraField("");
        oi.setRebate("");
        oi.setRebateId("");
        oi.setAgentId("");
        oi.setNumberType("");
        ois.add(oi);

        String sendString = RequestBuilder.buildPayFee(hr, or, ois);

        String rawString = client.sendMessage(activity, sendString);
        activity.resultHandler.obtainMessage(1, rawString).sendToTarget();
    }
}
