/*
 * Records which choice the user picks in a bill row's dropdown and notifies the adapter's handler
 * with message 3.
 */
package com.dallalio;

import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.BillQuery;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final BillListAdapter2 adapter;
    private final int position;
    SpinnerSelectionListener(BillListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    /**
     * Stores the index in retryCount, which bindSpinner reads to restore the selection on rebind,
     * and the chosen string in selectedItem, which PayTask reads as the amount. pos indexes the
     * same list the spinner was built from.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        ((BillQuery) adapter.items.get(position)).setRetryCount(pos);
        ((BillQuery) adapter.items.get(position)).setSelectedItem((String) ((BillQuery) adapter.items.get(position)).getItems().get(pos));
        Message msg = new Message();
        msg.what = 3;
        adapter.handler.sendMessage(msg);
    }

    /**
     * Clearing the selection changes nothing, so the bill keeps its last pick.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
