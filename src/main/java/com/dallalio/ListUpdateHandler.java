package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;

class ListUpdateHandler extends Handler {
    final BillNewMainActivity activity;

    ListUpdateHandler(BillNewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                    activity.loadingDialog = null;
                }
                String response = (String) msg.obj;
                // a leading "-" marks an error code
                if (response.indexOf("-") == 0)
                    new AlertDialog.Builder(activity)
                            .setTitle("")
                            .setMessage(NetErrorMessages.errorCodeToMessage(response))
                            .setPositiveButton("", null)
                            .show();
                else {
                    String json = ZipStringDecoder.decode(response);
                    activity.billList = XmlParsers.parseCustomer(json);
                    if (!activity.billList.header.getCode().equals("0"))
                        DialogHelper.showDialog(activity.context, "", activity.billList.header.getMessage(), "", null, null, null);
                    else {
                        if (activity.billContainer != null)
                            activity.billContainer.removeAllViews();
                        if (activity.itemViews != null)
                            activity.itemViews.clear();
                        if (activity.itemInfos != null) {
                            activity.itemInfos.clear();
                            activity.itemInfos = null;
                        }
                        for (int i = 0; i < activity.billList.items.size(); i++) {
                            View view = activity.inflater.inflate(R.layout.list_item_turn, null);
                            activity.billContainer.addView(view);
                            activity.itemViews.add(view);
                            activity.itemInfos = new ArrayList<>();
                            activity.footerLayout.setVisibility(View.VISIBLE);
                            activity.resetItemViews();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
