/*
 * Guards a delete on the bill-modify screen. It first has the activity gather the checked bills.
 * With none selected it asks the user to choose, and with more than 20 it shows the limit message.
 * Otherwise it opens a confirmation whose buttons go to ConfirmDeleteListener and
 * CancelDeleteListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{
    final BillModifyActivity activity;

    DeleteClickListener(BillModifyActivity activity)
    {
        this.activity=activity;
    }


    @Override
    public void onClick(View v) {
        // selectedPositions is read right after this call, so this call is what fills it.
        activity.collectSelected();
        // With no selection only a prompt is shown and no request is made.
        if (activity.selectedPositions.size() == 0) {
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                    .setMessage("请选择想要删除的业务").setPositiveButton("", null).show();
        }
        else if(activity.selectedPositions.size() >20){
            // The limit is inclusive: 20 selected bills go on to confirmation, 21 are refused.
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                    .setMessage("对不起，一次最多只能同时处理20项业务").setPositiveButton("", null).show();

        }
        else
        {
            // The delete starts only from the confirm button; cancel does nothing.
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                    .setMessage("").setPositiveButton("确定", new ConfirmDeleteListener(this))
                    .setNegativeButton("取消", new CancelDeleteListener(this)).show();
        }
    }
}
