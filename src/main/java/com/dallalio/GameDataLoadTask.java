/*
 * Builds a game purchase request from the activity's selections, sends it synchronously through
 * SocketClient and posts the raw reply to purchaseHandler as message 0. Each optional selection is
 * sent twice, once as a visible value and once as a hidden field. The buy count is scaled for
 * product 1047. The selection objects gameItem, regionList, selectedDenomination, categoryList and
 * optionHolder must be set before run, because only their values are null-checked.
 */
package com.dallalio;

import android.os.Message;
import android.view.View;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PurchaseRequest;
import com.dallalio.util.SocketClient;

class GameDataLoadTask implements Runnable {
    final GameDataActivity activity;

    GameDataLoadTask(GameDataActivity activity) {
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
        // For product 1047: amount "2", quantity 3 and title "5" give buyNum 2 * 3 * 5 = 30.
        // Amount and title must be integer strings, or parseInt throws.
        if (activity.gameId.equals("1047")) {
            // 产品1047的购买数 = amount * 数量 * title
            int multiplier = Integer.parseInt(activity.gameItem.getAmount());
            int price = Integer.parseInt(activity.gameItem.getTitle());
            int buyNum = multiplier * activity.quantity * price;
            purchaseVo.setBuyNum(buyNum + "");
        } else {
            purchaseVo.setBuyNum(activity.quantity + "");
        }
        purchaseVo.setUnitPrice(activity.unitPrice);
        purchaseVo.setAccountVal(activity.accountInput.getText().toString());
        // The second account value is sent only while its input is visible, so text in a hidden
        // input is left out.
        if (activity.rechargeHintInput.getVisibility() == View.VISIBLE) {
            purchaseVo.setAccountVal2(activity.rechargeHintInput.getText()
                    .toString());
        }
        purchaseVo.setBuyIp(SocketClient.getLocalIpAddress());
        purchaseVo.setCardType(activity.gameType);
        purchaseVo.setGameType(activity.subtitleView.getText().toString());
        purchaseVo.setGameCompany(activity.titleView.getText().toString());
        purchaseVo.setPurchPrice(activity.lowPrice);
        // The guard tests the title, but chargeType gets the item's code and hidChargeType gets
        // its title.
        if (activity.gameItem.getTitle() != null) {
            purchaseVo.setChargeType(activity.gameItem.getCode());
            purchaseVo.setHidChargeType(activity.gameItem.getTitle());
        }
        // For the region, the visible field takes the name and the hidden field takes the code.
        if (activity.regionList.getCode() != null) {
            purchaseVo.setAccountType(activity.regionList.getName());
            purchaseVo.setHidAccountType(activity.regionList.getCode());
        }
        // Gift carries the denomination's value and hidGift carries its key.
        if (activity.selectedDenomination.getKey() != null) {
            purchaseVo.setGift(activity.selectedDenomination.getValue());
            purchaseVo.setHidGift(activity.selectedDenomination.getKey());
        }
        // Game area sends the category's type and keeps its name in the hidden field.
        if (activity.categoryList.getName() != null) {
            purchaseVo.setGameArea(activity.categoryList.getType());
            purchaseVo.setHidGameArea(activity.categoryList.getName());
        }
        if (activity.optionHolder.getCode() != null) {
            purchaseVo.setGameSrv(activity.optionHolder.getText());
            purchaseVo.setHidGameSrv(activity.optionHolder.getCode());
        }
        String xml = RequestBuilder.buildBuyCard(headerVo, purchaseVo);
        SocketClient client = new SocketClient();
        String returnXml = client.sendMessage(activity, xml);
        // The reply goes to purchaseHandler with what 0 and is queued for that handler's thread.
        Message msg = activity.purchaseHandler.obtainMessage(0, returnXml);
        msg.sendToTarget();
    }
}
