/*
 * Keeps a single selection over the registered buttons. Each button gets a click handler carrying
 * its id, and onItemSelected selects the clicked button and clears the overlay on the rest.
 */
package com.dallanex.creditcard.android;

import android.view.View;

import java.util.HashMap;

/**
 * 
 * 按钮的选中控制
 */

public class SelectionManager {

    private int currentId = -1; // 当前选中的id
    private boolean hasHistoryCard = false;
    private HashMap buttons = new HashMap();

    public void setCurrentId(int id) {
        this.currentId = id;
    }

    public void addButton(Selectable view) {
        if (view != null && view instanceof View) {
            int id = ((Selectable) view).getButtonId();
            ((View) view).setOnClickListener(new ItemClickListener(this, id));
            // The first button registered under an id is kept; a later one with the same id still
            // gets a click handler but is not stored.
            if (!buttons.containsKey(id)) {
                buttons.put(id, view);
            }
        }
    }

    public void setHasHistoryCard(boolean hasHistoryCard) {
        this.hasHistoryCard = hasHistoryCard;
    }

    public void onItemSelected(int id) {
        AppLog.log("currentId" + currentId + "   当前点击id" + id + "是否有历史卡" + hasHistoryCard);
        // Slot 7 is the 'other' button; when the flag is set, clicking it again re-selects it,
        // which calls its listener again.
        if (currentId == id && hasHistoryCard && id == 7) {
            // 重复点击其他银行按钮时仍显示为选中状态
            ((BankButton) buttons.get(currentId)).setChecked(false);
            ((Selectable) buttons.get(currentId)).setButtonSelected(true);
            return;
        }
        if (currentId != id) {
            // Choosing the 'other' button leaves the previous button's overlay in place.
            if (!((BankButton) buttons.get(id)).isOther) {
                clearOthers(id); // 其它按钮置为未选状态
            }
            currentId = id; // 设置当前id
            ((Selectable) buttons.get(currentId)).setButtonSelected(true);
        }
    }

    public void clearOthers(int id) {
        // Looks up ids 0 to size-1, which matches the map only when the ids run consecutively from
        // 0.
        for (int i = 0; i < buttons.size(); i++) {
            if (i != id) {
                ((BankButton) buttons.get(i)).setImageDrawable(null);
            }
        }
    }
}
