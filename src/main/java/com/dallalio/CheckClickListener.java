/*
 * Toggles the check state of one bill and then tells the adapter's handler with a what 1 message.
 * The handler can then refresh the select-all box.
 */
package com.dallalio;

import android.os.Message;
import android.view.View;

import com.dallalio.bill.BillQuery;

class CheckClickListener implements View.OnClickListener {

    /**
     * Fixed when the row is bound, so it names the item that row showed at that time.
     */
    private final int position;
    final BillCheckAdapter adapter;

    CheckClickListener(BillCheckAdapter adapter,int position) {
        this.adapter = adapter;
        this.position=position;
    }


    @Override
    public void onClick(View v) {
        // Only 1 becomes 0; any other value, 0 included, becomes 1.
        if (((BillQuery) adapter.items.get(position)).getPageIndex() == 1)
            ((BillQuery) adapter.items.get(position)).setPageIndex(0);
        else
            ((BillQuery) adapter.items.get(position)).setPageIndex(1);
        Message message = new Message();
        message.what = 1;

        // The message is sent after the page index changes, so the handler sees the new state.
        adapter.handler.sendMessage(message);
    }
}
