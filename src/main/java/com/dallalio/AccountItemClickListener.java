/*
 * Handles a tap on a suggestion row in the bill-add screen: the tapped suggestion becomes the bill
 * being edited, its channel id fills the number field, and the suggestion list is hidden.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.BillQuery;

class AccountItemClickListener implements AdapterView.OnItemClickListener{
    final BillAddActivity activity;

    AccountItemClickListener(BillAddActivity activity)
    {
        this.activity=activity;
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes the activity's suggestions list, so that list must match the one
        // feeding the list view.
        activity.editingBill = (BillQuery) activity.suggestions.get(position);
        activity.numberInput.setText(activity.editingBill.getChannelId());
        // The cursor is placed after the last character of the channel id.
        activity.numberInput.setSelection(activity.editingBill.getChannelId().length());
        activity.suggestList.setVisibility(View.GONE);

    }
}
