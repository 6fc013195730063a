/*
 * Background job that submits a point-card recharge order built from the input screen. It walks
 * cardForm.contacts in order; for each "edit" or "select" contact it finds the widget tagged with
 * the contact's address and appends name=value pairs to one fee string, separated by "#%@#". The
 * at_ele6 field also supplies a count, and the count times the unit price shown on the screen
 * gives the order fee. The header, the order and a single BossOrderInfo are serialized by
 * RequestBuilder and sent through SocketClient, and the raw reply is posted as message 0 to
 * submitHandler.
 */
package com.dallalio;

import com.dallalio.bill.Account;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BossOrderInfo;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.math.BigDecimal;
import java.util.ArrayList;

class PaymentSubmitTask implements Runnable {

    final GamePointCardInputActivity activity;

    PaymentSubmitTask(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // GameInputLoadHandler filled these two texts with the form's trade id and user name; here
        // they are read back as the game id and the unit price.
        String id = activity.descText2.getText().toString();
        String unitPrice = activity.descText3.getText().toString();
        String feeInfo = "";
        // Holds the count parsed from the at_ele6 field; if no contact has that address, it stays
        // 0 and the computed fee is 0 too.
        int totalFee = 0;
        for (int i = 0; i < activity.cardForm.contacts.size(); i++) {

            String addr = activity.cardForm.contacts.get(i).getContactAddress();
            String tel = activity.cardForm.contacts.get(i).getContactTel();
            if (tel.equals("edit")) {
                for (int j = 0; j < activity.inputViews.size(); j++) {
                    // Only the first box whose tag equals the address is used, because the break
                    // below stops the search there.
                    if (activity.inputViews.get(j).getTag().equals(addr)) {
                        if (addr.equals("at_ele6")) {
                            // The count must be an integer string; Integer.valueOf rejects
                            // anything else with NumberFormatException, which ends run before any
                            // request is sent.
                            totalFee = Integer.valueOf(activity.inputViews
                                    .get(j).getText().toString());
                            // The at_ele6 value is sent twice, under at_num and under its own
                            // name; for an input of 3 this appends "at_num=3#%@#at_ele6=3#%@#".
                            feeInfo += "at_num="
                                    + activity.inputViews.get(j).getText()
                                    .toString() + "#%@#";
                            feeInfo += addr
                                    + "="
                                    + activity.inputViews.get(j).getText()
                                    .toString() + "#%@#";
                        } else if (addr.equals("at_ele1")) {
                            feeInfo += addr
                                    + "="
                                    + activity.inputViews.get(j).getText()
                                    .toString() + "#%@#";
                            // The at_ele1 value is likewise sent twice, the second time under
                            // at_addition.
                            feeInfo += "at_addition="
                                    + activity.inputViews.get(j).getText()
                                    .toString() + "#%@#";
                        } else {
                            feeInfo += addr
                                    + "="
                                    + activity.inputViews.get(j).getText()
                                    .toString() + "#%@#";
                        }
                        break;
                    }
                }
            }
            if (tel.equals("select")) {
                for (int j = 0; j < activity.spinners.size(); j++) {
                    if (activity.spinners.get(j).getTag().equals(addr)) {
                        if (addr.equals("at_ele6")) {
                            // For a select contact, the count comes from the chosen Account's id,
                            // not from its name.
                            totalFee = Integer.valueOf(((Account) activity.spinners.get(j)
                                    .getSelectedItem()).getAccountId());
                            feeInfo += "at_num="
                                    + ((Account) activity.spinners.get(j)
                                    .getSelectedItem()).getAccountId()
                                    + "#%@#";
                            // Each select contact sends two pairs, the address plus "t" with the
                            // account name and then the address with the account id; for address
                            // x, name N and id 7 this appends "xt=N#%@#x=7#%@#".
                            feeInfo += addr
                                    + "t="
                                    + ((Account) activity.spinners.get(j)
                                    .getSelectedItem()).getAccountName()
                                    + "#%@#";
                            feeInfo += addr
                                    + "="
                                    + ((Account) activity.spinners.get(j)
                                    .getSelectedItem()).getAccountId()
                                    + "#%@#";
                        } else {
                            feeInfo += addr
                                    + "t="
                                    + ((Account) activity.spinners.get(j)
                                    .getSelectedItem()).getAccountName()
                                    + "#%@#";
                            feeInfo += addr
                                    + "="
                                    + ((Account) activity.spinners.get(j)
                                    .getSelectedItem()).getAccountId()
                                    + "#%@#";
                        }
                        break;
                    }
                }
            }

        }
        // Only the trailing separator (4 characters) is removed, so "a=1#%@#b=2#%@#" becomes
        // "a=1#%@#b=2"; an empty string is left unchanged.
        if (feeInfo.endsWith("#%@#")) {
            feeInfo = feeInfo.substring(0, feeInfo.length() - 4);
        }
        HeaderRequest headerXml2Class = new HeaderRequest();
        headerXml2Class.setCommandId("PFEE");
        headerXml2Class.setInModeCode("");
        headerXml2Class.setAcctIdOutcall("");
        headerXml2Class.setAppUserId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        headerXml2Class.setExtraField("");

        // The unit price must parse as a double; the product is formed in BigDecimal and then
        // turned back into a double, so a price of "1.5" and a count of 3 give 4.5, sent as "4.5".
        double fees = BigDecimal.valueOf(Double.valueOf(unitPrice))
                .multiply(BigDecimal.valueOf(totalFee)).doubleValue();

        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setOrderFee(String.valueOf(fees));
        orderRequest.setOrderState("003");
        orderRequest.setOrderTime("");

        BossOrderInfo bossOrderInfo = new BossOrderInfo();
        bossOrderInfo.setBossFlowNumber("");
        bossOrderInfo.setBusiTypeCode("M01002");
        bossOrderInfo.setBusiMonth("");
        bossOrderInfo.setPayNumber("");
        // The same fee string goes into both the order request and this record.
        bossOrderInfo.setPayFee(String.valueOf(fees));
        bossOrderInfo.setPayTime("0");
        bossOrderInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        bossOrderInfo.setComments("");
        bossOrderInfo.setNumberArea(DallaLioApp.getInstance().getUserInfo().getNumberArea());
        bossOrderInfo.setTranUserId("");
        bossOrderInfo.setTranFlag("003");
        bossOrderInfo.setTranTime("");
        bossOrderInfo.setTranComments("");
        bossOrderInfo.setArrearsFlowNum("");
        bossOrderInfo.setArrearsInfo(feeInfo);
        bossOrderInfo.setPayDocking("");
        bossOrderInfo.setRebate("0");
        bossOrderInfo.setExtraField("0");
        bossOrderInfo.setRebate("003");
        bossOrderInfo.setRebateId("0");
        bossOrderInfo.setAgentId("");

        bossOrderInfo.setGameId(id);
        // The game count is the at_ele6 count, not the fee.
        bossOrderInfo.setGameCount(String.valueOf(totalFee));

        // The builder takes a list, which here holds exactly this one record.
        ArrayList<BossOrderInfo> list = new ArrayList<>();
        list.add(bossOrderInfo);

        String outputStr = RequestBuilder.buildPointCardInput(headerXml2Class,
                orderRequest, list);
        SocketClient client = new SocketClient();
        String res = client.sendMessage(activity, outputStr);

        android.os.Message msg = activity.submitHandler.obtainMessage(0, res);
        msg.sendToTarget();
    }
}
