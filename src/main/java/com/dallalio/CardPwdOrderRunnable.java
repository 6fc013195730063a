/*
 * Builds a card purchase request and sends it synchronously through SocketClient, then posts the
 * raw reply to the activity's uiHandler as message 0. User ids come from the application
 * singleton. Order details come from the activity's fields, views and current selections, so all
 * of them must be set before run. The selection objects are dereferenced without null checks; only
 * their individual values are checked.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PurchaseRequest;
import com.dallalio.util.SocketClient;

class CardPwdOrderRunnable implements Runnable {
    final GameDataCardPwdActivity activity;

    CardPwdOrderRunnable(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HeaderRequest headerVo = new HeaderRequest();
        headerVo.setCommandId("");
        headerVo.setInModeCode("");
        headerVo.setAcctIdOutcall("");
        headerVo.setAppUserId(DallaLioApp.getInstance().getUserInfo()
                .getAppUserId());
        headerVo.setExtraField("");
        PurchaseRequest purchaseVo = new PurchaseRequest();
        purchaseVo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        purchaseVo.setSupProductId(activity.gameId);
        // Quantity is sent as its decimal string; for example, 3 becomes "3".
        purchaseVo.setBuyNum(activity.quantity + "");
        // 单价
        purchaseVo.setUnitPrice(activity.unitPrice);
        // The account value is read from the input's current text at send time.
        purchaseVo.setAccountVal(activity.accountInput.getText().toString());
        purchaseVo.setBuyIp(SocketClient.getLocalIpAddress());
        purchaseVo.setCardType(activity.gameType);
        purchaseVo.setGameType(activity.nameView.getText().toString());
        purchaseVo.setGameCompany(activity.titleView.getText().toString());
        purchaseVo.setPurchPrice(activity.lowPrice);
        // Each optional value is copied only when it is non-null, so a missing choice leaves that
        // request field unset.
        if (activity.gameItem.getTitle() != null) {
            purchaseVo.setChargeType(activity.gameItem.getTitle());
        }
        if (activity.regionList.getCode() != null) {
            purchaseVo.setAccountType(activity.regionList.getCode());
        }
        if (activity.serverList.getKey() != null) {
            purchaseVo.setGift(activity.serverList.getKey());
        }
        if (activity.categoryList.getName() != null) {
            purchaseVo.setGameArea(activity.categoryList.getName());
        }
        if (activity.optionList.getCode() != null) {
            purchaseVo.setGameSrv(activity.optionList.getCode());
        }
        // Header and body are serialized together into one request string before sending.
        String xml = RequestBuilder.buildBuyCard(headerVo, purchaseVo);
        SocketClient client = new SocketClient();
        String returnXml = client.sendMessage(activity, xml);
        // obtainMessage binds the reply to uiHandler with what 0, and sendToTarget queues it for
        // that handler's thread.
        Message msg = activity.uiHandler.obtainMessage(0, returnXml);
        msg.sendToTarget();
    }
}
