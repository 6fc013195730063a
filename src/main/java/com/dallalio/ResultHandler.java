/*
 * Collects the reply for each bill and, once all are in, reveals the select-all box, fills the
 * item views and enables the next button. Each message's what is the bill's index. It picks the
 * product code from billList and the slot in itemInfos where the parsed FlowJson, ArrearsJson or
 * ItemsJson is stored.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.FlowJson;
import com.dallalio.response.ItemsJson;
import com.dallalio.util.ZipStringDecoder;

class ResultHandler extends Handler {
    final BillNewMainActivity activity;

    ResultHandler(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // itemInfos must already hold an entry at index what, because List.set throws
        // IndexOutOfBoundsException rather than growing the list.
        String code = activity.billList.bills.get(msg.what).getProductCode();
        String response = (String) msg.obj;
        String json = ZipStringDecoder.decode(response);
        // An empty reply stores the same value the completion loop treats as not yet received, so
        // one empty reply keeps the screen from completing.
        if (response.equals(""))
            activity.itemInfos.set(msg.what, "");
        else if (code.equals("")) {
            FlowJson flowJson = XmlParsers.parseRate(json);
            activity.itemInfos.set(msg.what, flowJson);
        }   else if (code.equals("")) {
            ArrearsJson arrearsJson = XmlParsers.parseLimit(json);
            activity.itemInfos.set(msg.what, arrearsJson);
        } else {
            ItemsJson itemsJson = XmlParsers.parseTransfer(json);
            activity.itemInfos.set(msg.what, itemsJson);
        }
        Log.i("", String.valueOf(activity.itemInfos.size()));
        // only continue once every item has received its result
        boolean go = true;
        for (int i = 0; i < activity.itemInfos.size(); i++) {
            String value = activity.itemInfos.get(i).toString();
            if (value.equals(""))
                go = false;
        }
        if (go) {
            // loadingDialog is dismissed without a null check, so it must have been shown before
            // the item queries were sent.
            activity.loadingDialog.dismiss();
            activity.checkAll.setVisibility(View.VISIBLE);
            activity.updateItemViews(activity.itemInfos);
            activity.btnNext.setEnabled(true);
        }
    }
}
