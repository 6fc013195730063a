/*
 * Image button for one bank entry. It carries a numeric id for SelectionManager, shows the checked
 * overlay while selected, and reports becoming selected to a ClickCallback.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.widget.ImageButton;

public class BankButton extends ImageButton implements Selectable {
    /**
     * Stays -1 until setButtonId runs, and SelectionManager reads it when the button is
     * registered.
     */
    private int id = -1;
    private ClickCallback listener;
    public boolean checked;
    private Context context;
    public boolean isOther = false;

    public BankButton(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getButtonId() {
        return id;
    }

    public void setButtonId(int id) {
        this.id = id;
    }

    public void setListener(ClickCallback listener) {
        this.listener = listener;
    }

    public void setChecked(boolean isChecked) {
        checked = isChecked;
    }

    @Override
    public void setButtonSelected(boolean isSelected) {
        checked = isSelected;
        if (checked) {
            if (!isOther) {
                setImageDrawable(context.getResources().getDrawable(ResourceLookup.getDrawableId(context, "ump_select_back_checked_on")));
            }
            refreshDrawableState();
            AppLog.log("点击事件" + isSelected);
            if (listener != null) {
                AppLog.log("点击事件传递成功");
                listener.onFocusChanged(this, checked);
            }
        } else {
            setImageDrawable(null);
        }
    }

}
