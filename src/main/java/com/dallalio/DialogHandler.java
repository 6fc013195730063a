/*
 * Receives payment replies for BillYiJianMainActivity; msg.what is the bill's position and msg.obj
 * is the raw reply. It decodes and parses the reply, then marks that bill as paid (pageSize 2) or
 * failed (pageSize -2, with the reason in queryTime). It then checks whether any selected, enabled
 * bill is still waiting. Once none is, it shows a completion dialog whose button leads to
 * confirmExit and enables the pay button; otherwise the button stays disabled. The list is redrawn
 * in both cases.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class DialogHandler extends Handler {
    final BillYiJianMainActivity activity;
    DialogHandler(BillYiJianMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        // msg.obj must be a String for this cast to succeed.
        String packstr = ZipStringDecoder.decode((String)msg.obj);
        NameHolder nameHolder = XmlParsers.parseAccount(packstr);
        Logger.info("payFeehandler --> msg.what = " + msg.what);
        // Only header code "0" counts as success. Any other code is a failure, and its header
        // message becomes the row's status text.
        if (nameHolder.header.getCode().equals("0")) {
            activity.bills.get(msg.what).setPageSize(2);
            Logger.info("缴费成功： 缴费号码 = " + activity.bills.get(msg.what).getChannelId());
        } else {
            activity.bills.get(msg.what).setPageSize(-2);
            activity.bills.get(msg.what).setQueryTime("缴费失败：" + nameHolder.header.getMessage());
            Logger.logByLevel("d", "缴费失败： 缴费号码 = " + activity.bills.get(msg.what).getChannelId() + " , 失败原因 = " + nameHolder.header.getMessage());
        }

        // Stays true unless a checked, enabled bill is found whose pageSize is neither 2 nor -2.
        // For example, one bill still at 3 keeps the pay button disabled.
        boolean isAfter = true;
        for (int i = 0; i < activity.bills.size(); i++) {
            if (activity.bills.get(i).getPageIndex() == 1 && activity.bills.get(i).isEnabled() && activity.bills.get(i).getPageSize() != 2 && activity.bills.get(i).getPageSize() != -2) {
                isAfter = false;
                break;
            }
        }

        if (isAfter) {
            Logger.logByLevel("i", "缴费失败： 缴费行为结束");
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("缴费完成")
                    .setPositiveButton("确定", new PayCompleteListener(this))
                    .show();
            activity.payButton.setEnabled(true);
            activity.allPaid = true;
        } else {
            activity.payButton.setEnabled(false);
            activity.allPaid = false;
        }
        activity.billAdapter.notifyDataSetChanged();
    }
}
