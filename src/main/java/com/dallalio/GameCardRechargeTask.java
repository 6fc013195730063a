package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.GameOrderInfoRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;

/**
 * Submits a card purchase order with command "PFEE". The reply goes to refreshHandler.
 */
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
        // tipView holds the total that CardCountWatcher computed, e.g. "30.0元".
        String amount = this.activity.tipView.getText().toString();
        String count = this.activity.pwdInput.getText().toString();
        // Drop the trailing currency unit from the displayed total
        if (!amount.equals("")) {
            // For example, "30.0元" becomes "30.0". An empty total is sent as an empty fee.
            amount = amount.substring(0, amount.length() - 1);
        }
        OrderRequest order = new OrderRequest();
        order.setOrderFee(amount);
        order.setOrderState("003");
        order.setOrderTime("");
        GameOrderInfoRequest gameInfo = new GameOrderInfoRequest();
        gameInfo.setOrderNo("");
        gameInfo.setProductCode("M01001");
        gameInfo.setProductName("");
        gameInfo.setProductType("");
        gameInfo.setFee(amount);
        gameInfo.setDiscountFee("0");
        gameInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        gameInfo.setUserName("");
        gameInfo.setAccountId(DallaLioApp.getInstance().getUserInfo().getAccountId());
        gameInfo.setPayAccount("");
        gameInfo.setStatus("003");
        gameInfo.setCreateTime("");
        gameInfo.setPayTime("");
        gameInfo.setFinishTime("");
        gameInfo.setRemark("");
        gameInfo.setExtInfo("");
        // setPayMode is called again below with "003", so "0" never reaches the request.
        gameInfo.setPayMode("0");
        gameInfo.setRefundFlag("0");
        gameInfo.setPayMode("003");
        gameInfo.setInvoiceFlag("0");
        gameInfo.setReserve("");
        gameInfo.setGameId(this.activity.cardNo);
        gameInfo.setGameCount(count);
        // The request takes a list, but it always holds this single item here.
        ArrayList<GameOrderInfoRequest> gameList = new ArrayList<>();
        gameList.add(gameInfo);
        String queryXml = RequestBuilder.buildCardPwdInput(header, order, gameList);

        SocketClient client = new SocketClient();
        String response = client.sendMessage(this.activity, queryXml);
        this.activity.refreshHandler.obtainMessage(0, response).sendToTarget();
    }
}
