/*
 * Opens NoticeDetailActivity for a tapped notice row. The adapter's item at that position is cast
 * to ReceiptRecord and put in the intent as the "notice" extra, which requires ReceiptRecord to be
 * Serializable or Parcelable. The activity is reached through the NoticeListHandler that installed
 * this listener.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.ReceiptRecord;

/**
 * listView 列表项：CLICK
 */
class NoticeItemClickListener implements AdapterView.OnItemClickListener {

    final NoticeListHandler owner;

    NoticeItemClickListener(NoticeListHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(owner.activity,
                NoticeDetailActivity.class);

        intent.putExtra("notice",
                ((ReceiptRecord) parent.getAdapter().getItem(position)));
        owner.activity.startActivity(intent);
    }
}
