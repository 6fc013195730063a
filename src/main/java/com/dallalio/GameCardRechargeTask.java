/*
 * Runs on a worker thread to buy game cards. It reads the displayed total and the typed count,
 * then builds a PFEE request with one order and a game order list that holds a single entry for
 * the current card. It sends the request and posts the raw reply to refreshHandler as message 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.GameOrderInfoRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;

class GameCardRechargeTask implements Runnable {
    final GameCardPwdInputActivity activity;

    GameCardRechargeTask(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("PFEE");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getLoginName());
        header.setExtraField("");
        // This is the label that CardCountWatcher fills, for example "30.0元", so the amount sent
        // is the computed total rather than a typed value. After the unit is cut off it becomes
        // "30.0". An empty label is sent as an empty string.
        String amount = this.activity.tipView.getText().toString();
        String count = this.activity.countInput.getText().toString();
        // Drop the trailing currency unit from the displayed total
        if (!amount.equals("")) {
            amount = amount.substring(0, amount.length() - 1);
        }
        OrderRequest order = new OrderRequest();
        // The order fee and the pay fee carry the same amount string.
        order.setOrderFee(amount);
        order.setOrderState("003");
        order.setOrderTime("");
        GameOrderInfoRequest gameInfo = new GameOrderInfoRequest();
        gameInfo.setBossFlowNumber("");
        gameInfo.setBusiTypeCode("M01001");
        gameInfo.setBusiMonth("");
        gameInfo.setPayNumber("");
        gameInfo.setPayFee(amount);
        gameInfo.setPayTime("0");
        gameInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        gameInfo.setComments("");
        gameInfo.setNumberArea(DallaLioApp.getInstance().getUserInfo().getNumberArea());
        gameInfo.setTranUserId("");
        gameInfo.setTranFlag("003");
        gameInfo.setTranTime("");
        gameInfo.setTranComments("");
        gameInfo.setArrearsFlowNum("");
        gameInfo.setArrearsInfo("");
        gameInfo.setPayDocking("");
        // setRebate is called again below with "003", so "0" never reaches the request.
        gameInfo.setRebate("0");
        gameInfo.setExtraField("0");
        gameInfo.setRebate("003");
        gameInfo.setRebateId("0");
        gameInfo.setAgentId("");
        // cardNo is set by GameCardOrderTask, so that query must have run before this task.
        gameInfo.setGameId(this.activity.cardNo);
        // The count is sent as the typed text and is not checked again here.
        gameInfo.setGameCount(count);
        ArrayList<GameOrderInfoRequest> gameList = new ArrayList<>();
        gameList.add(gameInfo);
        String queryXml = RequestBuilder.buildCardPwdInput(header, order, gameList);

        SocketClient client = new SocketClient();
        String response = client.sendMessage(this.activity, queryXml);
        this.activity.refreshHandler.obtainMessage(0, response).sendToTarget();
    }
}
