/*
 * When a row checkbox is clicked, toggles whether the bill at a fixed position is selected
 * (pageIndex 1 or 0). It then sends a message with what 2 and arg1 3 to the adapter's handler.
 */
package com.dallalio;

import android.os.Message;
import android.view.View;

import com.dallalio.bill.BillQuery;

class ItemCheckListener implements View.OnClickListener {
    final BillListAdapter2 adapter;
    private final int position;

    ItemCheckListener(BillListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Any value other than 1 becomes 1, so toggling from 0 or any other value selects the
        // bill.
        if (((BillQuery) adapter.items.get(position)).getPageIndex() == 1) {
            ((BillQuery) adapter.items.get(position)).setPageIndex(0);
        } else {
            ((BillQuery) adapter.items.get(position)).setPageIndex(1);
        }
        // The checkbox's own checked state is never read; bindView redraws it from pageIndex on
        // the next bind.
        Message msg = new Message();
        msg.what = 2;
        msg.arg1 = 3;
        adapter.handler.sendMessage(msg);
    }
}
