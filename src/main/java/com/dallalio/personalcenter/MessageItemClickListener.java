/*
 * Row-click listener for the message list that marks the tapped notice as read and opens
 * MessageDetailActivity with that notice as a serializable extra.
 */
package com.dallalio.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final MessageListHandler messageHandler;

    MessageItemClickListener(MessageListHandler handler) {
        this.messageHandler = handler;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ((MessageNotice) parent.getAdapter().getItem(position)).setRead("1");
        // The read flag ("1") is set on the adapter's own object before the extra is added, so the
        // detail screen receives the notice already marked read.
        Intent intent = new Intent(this.messageHandler.activity, MessageDetailActivity.class);
        intent.putExtra("notice",
            (MessageNotice) parent.getAdapter().getItem(position));
        this.messageHandler.activity.startActivity(intent);
    }

}
