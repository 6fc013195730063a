/*
 * Builds and sends one pay-fee order for a single bill item, then posts the server's reply to the
 * activity's book handler. run picks one of four branches from the item's product code. Each
 * branch casts entry to the parsed type it expects (FlowJson, ArrearsJson or ItemsJson), fills a
 * HeaderRequest, an OrderRequest and one OrderInfoBase, wraps the OrderInfoBase in a one-element
 * list and passes them to RequestBuilder.buildPayFee. The message goes out through a new
 * SocketClient bound to owner.activity, and the reply is tagged with what. User ids and the area
 * code come from DallaLioApp's user info, which must already be loaded.
 */
package com.dallalio;

import android.view.View;
import android.widget.Spinner;

import com.dallalio.bill.BillQuery;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.FlowJson;
import com.dallalio.response.ItemsJson;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class BillSubmitTask implements Runnable {
    /**
     * Returned as Message.what together with the reply, so the book handler can tell submissions
     * apart.
     */
    private final int what;
    /**
     * Used both as the order fee and as the item's pay fee, so the two amounts sent always match.
     */
    private final String billNo;
    /**
     * Supplies the product code that selects the branch and the channel id sent as the pay number.
     * In the last branch it also supplies the business type code.
     */
    private final BillQuery item;
    /**
     * Read during run for its visibility and selected item id, so it must still reflect the user's
     * choice when the task executes.
     */
    private final Spinner spinner;
    /**
     * Parsed query result for this item. Its runtime type must match the branch the product code
     * picks, or the cast in run throws ClassCastException. Only the ItemsJson branches check it
     * for null.
     */
    private final Object entry;

    /**
     * Gives access to the activity whose context the socket client uses and whose bookHandler
     * receives the reply.
     */
    final SaveClickListener owner;

    BillSubmitTask(SaveClickListener owner, BillQuery item, Object entry, String billNo, Spinner spinner, int what) {
        this.owner = owner;
        this.item = item;
        this.entry = entry;
        this.billNo = billNo;
        this.spinner = spinner;
        this.what = what;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest;
        OrderRequest orderRequest;
        List<OrderInfoBase> list;
        OrderInfoBase orderInfoBase;
        // The product code comparisons are checked in order, and the first match decides which
        // type entry is cast to and how the arrears info is built.
        if (item.getProductCode().equals("")) {
            // The cast comes before any request is built, so a mismatched entry fails before
            // anything is sent.
            FlowJson json = (FlowJson) entry;
            headerRequest = new HeaderRequest();
            headerRequest.setCommandId("");
            headerRequest.setInModeCode("");
            headerRequest.setAcctIdOutcall("");
            headerRequest.setAppUserId(
                    DallaLioApp.getInstance().getUserInfo().getAppUserId());
            orderRequest = new OrderRequest();
            orderRequest.setOrderFee(billNo);
            orderRequest.setOrderState("");
            orderRequest.setOrderTime("");
            orderInfoBase = new OrderInfoBase();
            orderInfoBase.setBossFlowNumber("");
            orderInfoBase.setBusiTypeCode("");
            orderInfoBase.setBusiMonth("");
            // Every branch sends the item's channel id as the pay number.
            orderInfoBase.setPayNumber(item.getChannelId());
            orderInfoBase.setPayFee(billNo);
            orderInfoBase.setPayTime("");
            orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
            orderInfoBase.setComments("");
            orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
            orderInfoBase.setTranUserId("");
            orderInfoBase.setTranFlag("");
            orderInfoBase.setTranTime("");
            orderInfoBase.setTranComments("");
            // The spinner's selected item id is a long and is narrowed to int before being passed
            // on, so the adapter's ids must fit in an int.
            orderInfoBase.setArrearsFlowNum("");
            // a hidden spinner means there is nothing to choose
            if (spinner.getVisibility() == View.INVISIBLE)
                orderInfoBase.setArrearsInfo("");
            else
                orderInfoBase.setArrearsInfo(json.groupJson(
                                (int) spinner.getSelectedItemId()));
            orderInfoBase.setPayDocking("");
            orderInfoBase.setRebate("");
            orderInfoBase.setExtraField("");
            orderInfoBase.setRebate("");
            orderInfoBase.setRebateId("");
            orderInfoBase.setAgentId("");
            orderInfoBase.setNumberType("");
            list = new ArrayList<>();
            list.add(orderInfoBase);
            // buildPayFee turns the header, the order and the single-item list into the message
            // sent over the socket.
            String msg = RequestBuilder.buildPayFee(headerRequest, orderRequest, list);
            SocketClient client = new SocketClient();
            String body = client.sendMessage(owner.activity, msg);
            // sendToTarget queues the reply on bookHandler, so it is processed on that handler's
            // looper thread rather than on the thread running this task.
            owner.activity.bookHandler.obtainMessage(what, body).sendToTarget();
        }   else if (item.getProductCode().equals("")) {
            // This branch fills the same fields as the one above, but entry is an ArrearsJson and
            // the spinner is read with no visibility check.
            ArrearsJson json = (ArrearsJson) entry;
            headerRequest = new HeaderRequest();
            headerRequest.setCommandId("");
            headerRequest.setInModeCode("");
            headerRequest.setAcctIdOutcall("");
            headerRequest.setAppUserId(
                    DallaLioApp.getInstance().getUserInfo().getAppUserId());
            orderRequest = new OrderRequest();
            orderRequest.setOrderFee(billNo);
            orderRequest.setOrderState("");
            orderRequest.setOrderTime("");
            orderInfoBase = new OrderInfoBase();
            orderInfoBase.setBossFlowNumber("");
            orderInfoBase.setBusiTypeCode("");
            orderInfoBase.setBusiMonth("");
            orderInfoBase.setPayNumber(item.getChannelId());
            orderInfoBase.setPayFee(billNo);
            orderInfoBase.setPayTime("");
            orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
            orderInfoBase.setComments("");
            orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
            orderInfoBase.setTranUserId("");
            orderInfoBase.setTranFlag("");
            orderInfoBase.setTranTime("");
            orderInfoBase.setTranComments("");
            orderInfoBase.setArrearsFlowNum("");
            // The narrowed selected item id is passed to toJson, which builds the arrears info for
            // the chosen entry.
            orderInfoBase.setArrearsInfo(
                    json.toJson(
                            (int) spinner.getSelectedItemId()));
            orderInfoBase.setPayDocking("");
            orderInfoBase.setRebate("");
            orderInfoBase.setExtraField("");
            orderInfoBase.setRebate("");
            orderInfoBase.setRebateId("");
            orderInfoBase.setAgentId("");
            orderInfoBase.setNumberType("");
            list = new ArrayList<>();
            list.add(orderInfoBase);
            SocketClient client = new SocketClient();
            String msg = RequestBuilder.buildPayFee(headerRequest, orderRequest, list);
            String body = client.sendMessage(owner.activity, msg);
            owner.activity.bookHandler.obtainMessage(what, body).sendToTarget();
        } else if (item.getProductCode().equals("")) {
            ItemsJson json = (ItemsJson) entry;
            headerRequest = new HeaderRequest();
            headerRequest.setCommandId("");
            headerRequest.setInModeCode("");
            headerRequest.setAcctIdOutcall("");
            headerRequest.setAppUserId(
                    DallaLioApp.getInstance().getUserInfo().getAppUserId());
            orderRequest = new OrderRequest();
            orderRequest.setOrderFee(billNo);
            orderRequest.setOrderState("");
            orderRequest.setOrderTime("");
            orderInfoBase = new OrderInfoBase();
            orderInfoBase.setBossFlowNumber("");
            orderInfoBase.setBusiTypeCode("");
            orderInfoBase.setBusiMonth("");
            orderInfoBase.setPayNumber(item.getChannelId());
            orderInfoBase.setPayFee(billNo);
            orderInfoBase.setPayTime("");
            orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
            orderInfoBase.setComments("");
            orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
            orderInfoBase.setTranUserId("");
            orderInfoBase.setTranFlag("");
            orderInfoBase.setTranTime("");
            orderInfoBase.setTranComments("");
            orderInfoBase.setArrearsFlowNum("");
            // A null entry leaves the arrears info unset on the OrderInfoBase, instead of setting
            // the empty value used when the spinner is hidden.
            if (json != null)
                orderInfoBase.setArrearsInfo(json.toJson());
            orderInfoBase.setPayDocking("");
            orderInfoBase.setRebate("");
            orderInfoBase.setExtraField("");
            orderInfoBase.setRebate("");
            orderInfoBase.setRebateId("");
            orderInfoBase.setAgentId("");
            orderInfoBase.setNumberType("");
            list = new ArrayList<>();
            list.add(orderInfoBase);
            String msg = RequestBuilder.buildPayFee(headerRequest, orderRequest, list);
            SocketClient client = new SocketClient();
            String body = client.sendMessage(owner.activity, msg);
            owner.activity.bookHandler.obtainMessage(what, body).sendToTarget();
        } else {
            // This is the fallback for any other product code. It matches the previous branch, but
            // it also sends the product code itself as the business type code, the only branch
            // that does.
            ItemsJson json = (ItemsJson) entry;
            headerRequest = new HeaderRequest();
            headerRequest.setCommandId("");
            headerRequest.setInModeCode("");
            headerRequest.setAcctIdOutcall("");
            headerRequest.setAppUserId(
                    DallaLioApp.getInstance().getUserInfo().getAppUserId());
            orderRequest = new OrderRequest();
            orderRequest.setOrderFee(billNo);
            orderRequest.setOrderState("");
            orderRequest.setOrderTime("");
            orderInfoBase = new OrderInfoBase();
            orderInfoBase.setBossFlowNumber("");
            orderInfoBase.setBusiTypeCode(item.getProductCode());
            orderInfoBase.setBusiMonth("");
            orderInfoBase.setPayNumber(item.getChannelId());
            orderInfoBase.setPayFee(billNo);
            orderInfoBase.setPayTime("");
            orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
            orderInfoBase.setComments("");
            orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
            orderInfoBase.setTranUserId("");
            orderInfoBase.setTranFlag("");
            orderInfoBase.setTranTime("");
            orderInfoBase.setTranComments("");
            orderInfoBase.setArrearsFlowNum("");
            if (json != null)
                orderInfoBase.setArrearsInfo(json.toJson());
            orderInfoBase.setPayDocking("");
            orderInfoBase.setRebate("");
            orderInfoBase.setExtraField("");
            orderInfoBase.setRebate("");
            orderInfoBase.setRebateId("");
            orderInfoBase.setAgentId("");
            orderInfoBase.setNumberType("");
            list = new ArrayList<>();
            list.add(orderInfoBase);
            String msg = RequestBuilder.buildPayFee(headerRequest, orderRequest, list);
            SocketClient client = new SocketClient();
            String body = client.sendMessage(owner.activity, msg);
            // All four branches post to bookHandler with the same what, so the message alone does
            // not show which branch built the order.
            owner.activity.bookHandler.obtainMessage(what, body).sendToTarget();
        }
    }
}
