/*
 * Pays one selected bill for BillYiJianMainActivity. Bills with product code E01001, W01001 or
 * G01001 are handed to BillPaymentManager together with the bill's payload, its position and
 * dialogHandler. Any other code builds a pay request here, sends it through SocketClient and posts
 * the reply to dialogHandler, with the position as message.what. All of this happens in run(); the
 * constructor only stores the bill and logs it.
 */
package com.dallalio;

import com.dallalio.bill.BillQuery;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.FlowJson;
import com.dallalio.response.ItemsJson;
import com.dallalio.util.Logger;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class PayTask implements Runnable {
    final BillYiJianMainActivity activity;
    private BillQuery bill;
    private int position;

    /**
     * Logs the bill's name, channel id and selected amount at construction.
     */
    public PayTask(BillYiJianMainActivity activity, BillQuery bill, int position) {
        this.activity = activity;
        this.bill = bill;
        this.position = position;
        Logger.info("PayFeeRunnable, pos = " + position + " , busiType = " + bill.resolveDisplayName() + ", busiNum = " + bill.getChannelId() + ", payAmount = " + bill.getSelectedItem());
    }

    @Override
    public void run() {
        if (bill.getProductCode().equals("E01001")) {
            FlowJson rateQuery = (FlowJson) bill.getPayload();
            String payAmount = bill.getSelectedItem();
            // Drops the last character when the amount contains 元; for example, "50元" (length 3)
            // becomes substring(0, 2), which is "50". The length comes from getSelectedItem(), the
            // same string payAmount started from.
            if (payAmount.contains("元")) {
                payAmount = payAmount.substring(0, bill.getSelectedItem().length() - 1);
            }
            new BillPaymentManager(activity.context).startElectricityPayment(rateQuery, bill.getChannelId(), payAmount, position, activity.dialogHandler);
        } else if (bill.getProductCode().equals("W01001")) {
            ArrearsJson queryLimitInfo = (ArrearsJson) bill.getPayload();
            new BillPaymentManager(activity.context).startWaterPayment(queryLimitInfo, bill.getChannelId(), position, activity.dialogHandler);
        } else if (bill.getProductCode().equals("G01001")) {
            ItemsJson queryTransferInfo = (ItemsJson) bill.getPayload();
            new BillPaymentManager(activity.context).startGasPayment(queryTransferInfo, bill.getChannelId(), position, activity.dialogHandler);
        } else {
            ItemsJson queryTransferInfo = (ItemsJson) bill.getPayload();
            String payAmount = bill.getSelectedItem();
            if (payAmount.contains("元")) {
                payAmount = payAmount.substring(0, bill.getSelectedItem().length() - 1);
            }
            // The header carries only the app user id; its other fields are sent empty.
            HeaderRequest headerRequest = new HeaderRequest();
            headerRequest.setCommandId("");
            headerRequest.setInModeCode("");
            headerRequest.setAcctIdOutcall("");
            headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

            OrderRequest orderRequest = new OrderRequest();
            orderRequest.setOrderFee(payAmount);
            orderRequest.setOrderState("3");
            orderRequest.setOrderTime("");

            OrderInfoBase orderInfoBase = new OrderInfoBase();
            orderInfoBase.setBossFlowNumber("");
            orderInfoBase.setBusiTypeCode(bill.getProductCode());
            orderInfoBase.setBusiMonth("");
            orderInfoBase.setPayNumber(bill.getChannelId());
            orderInfoBase.setPayFee(payAmount);
            orderInfoBase.setPayTime("");
            orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
            orderInfoBase.setComments("");
            orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getPhoneNumber());
            orderInfoBase.setTranUserId("");
            orderInfoBase.setTranFlag("003");
            orderInfoBase.setTranTime("");
            orderInfoBase.setTranComments("");
            orderInfoBase.setArrearsFlowNum("");

            // Arrears info is set only when the bill has a payload; otherwise it is left unset.
            if (queryTransferInfo != null) {
                orderInfoBase.setArrearsInfo(queryTransferInfo.toJson());
            }
            orderInfoBase.setPayDocking("");
            orderInfoBase.setRebate("0");
            orderInfoBase.setExtraField("0");
            orderInfoBase.setRebate("003");
            orderInfoBase.setRebateId("0");
            orderInfoBase.setAgentId("0");

            // For product codes containing T03, agentId becomes "1" when the channel id starts
            // with an ASCII letter (65–90 is A–Z, 97–122 is a–z). For example, "B123" gives 66 and
            // sets "1", while "1380" gives 49 and leaves "0". codePointAt(0) needs a non-empty
            // channel id and throws on an empty one.
            if (bill.getProductCode().contains("T03") ) {
                int firstCharValue = bill.getChannelId().codePointAt(0);
                if ((firstCharValue >= 65 && firstCharValue <= 90) || (firstCharValue >= 97 && firstCharValue <= 122)) {
                    orderInfoBase.setAgentId("1");
                }
            }

            orderInfoBase.setNumberType("");

            // The request takes a list, but it carries only this one bill.
            List<OrderInfoBase> infoBaseList = new ArrayList<OrderInfoBase>();
            infoBaseList.add(orderInfoBase);
            String xmlPayFee = RequestBuilder.buildPayFee(headerRequest, orderRequest, infoBaseList);
            SocketClient client = new SocketClient();
            String strMsg = client.sendMessage(activity, xmlPayFee);
            // The bill's position becomes message.what so DialogHandler can find the row this
            // reply belongs to.
            activity.dialogHandler.obtainMessage(position, strMsg).sendToTarget();
        }
    }
}
