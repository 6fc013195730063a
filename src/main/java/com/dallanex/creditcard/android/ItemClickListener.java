/*
 * Click handler bound to one button id; each click forwards that id to the shared
 * SelectionManager, which decides whether the selection changes.
 */
package com.dallanex.creditcard.android;

import android.view.View;

class ItemClickListener implements android.view.View.OnClickListener {

    final SelectionManager manager;
    final int buttonId; // 被点击按钮的id

    ItemClickListener(SelectionManager selectionmanager, int i) {
        manager = selectionmanager;
        buttonId = i;
    }

    @Override
    public void onClick(View view) {
        AppLog.log("dsy", "clicked" + buttonId);
        manager.onItemSelected(buttonId);
    }
}
