/*
 * Grid of bank icon buttons with text labels, built either from bank items plus an optional
 * 'other' list, or from a user's saved cards. The constructors size the button arrays and call
 * buildLayout. buildLayout creates each button, wraps it with its label in a cell a quarter of the
 * total width wide, and arranges the cells in rows of four. Every button registers with one
 * SelectionManager, which handles clicks. selectByCode, highlightButton and clearSelection change
 * the visible checked overlay directly.
 */
package com.dallanex.creditcard.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

// 支付方式的布局
public class BankSelectorLayout extends LinearLayout {

    /**
     * Indexed by button id; slot 7 holds the 'other' button when there is one.
     */
    private BankButton[] buttons;
    private LinearLayout[] buttonLayouts;
    private SelectionManager selectionManager;
    private int buttonCount;
    private Context context;
    // 历史卡数据
    private final ArrayList bankCards;
    // 其他卡数据
    private final ArrayList extraBankCards;
    private final ArrayList items;
    private final ArrayList otherItems;
    // 布局总宽度，每个按钮占四分之一
    private int columnWidth;
    /**
     * defaultListener goes to every item button when it is created. listener is kept for the
     * 'other' button and stays null until setListener is called.
     */
    private ClickCallback defaultListener, listener;
    private boolean hasOther = false;
    private BankButton otherButton;
    /**
     * Position in otherItems of the bank last matched by selectByCode, or 0 when the match was in
     * items or there was no match.
     */
    int selectedIndex = 0;

    /**
     * @param funds 银行列表
     * @param other 其他银行列表
     * @param totalWidth 布局总宽度
     */
    public BankSelectorLayout(Context context, ArrayList funds, ArrayList other, int totalWidth, ClickCallback listener) {
        super(context);
        items = funds;
        otherItems = other;
        defaultListener = listener;
        bankCards = null;
        extraBankCards = null;
        setOrientation(LinearLayout.VERTICAL);
        selectionManager = new SelectionManager();
        // One extra slot is reserved for the 'other' button when the other list is non-empty. For
        // example, seven funds plus others gives eight slots, the last one being index 7.
        hasOther = otherItems != null && otherItems.size() > 0;
        buttonCount = funds.size() + (hasOther ? 1 : 0);
        buttons = new BankButton[buttonCount];
        buttonLayouts = new LinearLayout[buttonCount];
        this.context = context;
        columnWidth = totalWidth;
        buildLayout();
    }

    /**
     * @param cards 历史卡片数据
     * @param totalWidth 布局总宽度
     */
    public BankSelectorLayout(DallanexActivity context, ArrayList cards, ArrayList extraCards, int totalWidth,
            ClickCallback listener) {
        super(context);
        defaultListener = listener;
        items = null;
        otherItems = null;
        hasOther = false;
        bankCards = cards;
        extraBankCards = extraCards;
        setOrientation(LinearLayout.VERTICAL);
        selectionManager = new SelectionManager();
        // In card mode each saved card gets one button and no 'other' button is added; extraCards
        // is stored but not drawn.
        buttonCount = bankCards.size();
        buttons = new BankButton[buttonCount];
        buttonLayouts = new LinearLayout[buttonCount];
        this.context = context;
        columnWidth = totalWidth;
        buildLayout();
    }

    // 创建银行卡图标按钮
    private BankButton createItemButton(int index, Drawable drawable) {
        BankButton btn = new BankButton(this.context);
        String bankPng = "";
        // The mode is chosen by whether card lists were passed: both null means bank items,
        // otherwise saved cards.
        if (bankCards == null && extraBankCards == null) {
            bankPng = ((BankItem) items.get(index)).getCode().toLowerCase();
            // Icons are looked up as "ump_" plus the lower-cased code. When no such drawable
            // exists (id 0), the generic union icon is used instead.
            if (ResourceLookup.getDrawableId(context, "ump_" + bankPng) == 0) {
                bankPng = "union";
            }
            // The data object is stored as the view tag so it can be read back from the button.
            btn.setTag(items.get(index));
        } else {
            bankPng = ((BankCardInfo) bankCards.get(index)).getCode().toLowerCase();
            if (ResourceLookup.getDrawableId(context, "ump_" + bankPng) == 0) {
                bankPng = "union";
            }
            btn.setTag(bankCards.get(index));
        }
        btn.setButtonId(index);
        btn.setListener(defaultListener);
        // Sizing the button to the checked overlay's intrinsic size lets the overlay drawable fill
        // the button exactly.
        btn.setLayoutParams(new LinearLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
        btn.setPadding(0, 0, 0, 0);
        // Registration reads the button id, so setButtonId must run before this call.
        selectionManager.addButton(btn);
        buttons[index] = btn;
        btn.setBackgroundColor(0x00000000);
        btn.setBackgroundResource(ResourceLookup.getDrawableId(context, "ump_" + bankPng));
        return btn;
    }

    // 创建其他银行卡按钮
    private BankButton createOtherButton(Drawable drawable) {
        // Flags the manager so that a repeated click on slot 7 keeps that button selected instead
        // of being ignored.
        hasOther = true;
        selectionManager.setHasHistoryCard(hasOther);
        otherButton = new BankButton(this.context);
        otherButton.isOther = true;
        otherButton.setButtonId(7);
        // this.listener is still null during construction, so the 'other' button reports clicks
        // only after setListener is called.
        otherButton.setListener(this.listener);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        otherButton.setLayoutParams(params);
        otherButton.setPadding(0, 0, 0, 0);
        selectionManager.addButton(otherButton);
        buttons[7] = otherButton;
        otherButton.setBackgroundColor(0x00000000);
        otherButton.setBackgroundResource(ResourceLookup.getDrawableId(context, "ump_" + "union"));
        return otherButton;
    }

    private void buildLayout() {
        Drawable backDrawable = this.context.getResources().getDrawable(ResourceLookup.getDrawableId(context, "ump_select_back_checked_on"));
        for (int index = 0; index < buttons.length; index++) {
            BankButton btn;
            // The 'other' button is built only at index 7, the last cell of the second row.
            if (index == 7 && otherItems != null && otherItems.size() > 0) {
                btn = createOtherButton(backDrawable);
            } else {
                btn = createItemButton(index, backDrawable);
            }
            // 按钮外框的布局
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(btn);
            // Each cell takes a quarter of the total width; for example, 720 pixels gives cells
            // 180 wide.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(columnWidth/4, LayoutParams.WRAP_CONTENT);
            params.topMargin = DensityUtil.dip2px(context, 5f);
            layout.setLayoutParams(params);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            TextView textView = new TextView(context);
            if (bankCards != null) {
                textView.setText(((BankCardInfo) bankCards.get(index)).getName());
            } else {
                if (index == 7 && otherItems != null && otherItems.size() > 0) {
                    textView.setText("其他");
                } else {
                    // Prefers the short name from BankNameTable and falls back to the item's own
                    // name when the code is not in the table.
                    String bankname = BankNameTable.getBankName(((BankItem) items.get(index)).getCode());
                    if (TextUtils.isEmpty(bankname)) {
                        bankname = ((BankItem) items.get(index)).getName();
                    }
                    textView.setText(bankname);
                }
            }
            textView.setTextSize(12);
            textView.setTextColor(Color.BLACK);
            textView.setLayoutParams(textParams);
            layout.addView(textView);
            buttonLayouts[index] = layout;
        }
        // Row rules: up to 4 buttons make one row. 5 to 8 buttons make a row of four plus the
        // rest, so 6 gives rows of 4 and 2. More than 8 buttons keep only the first eight.
        boolean displayTwo = buttonCount > 4;
        boolean displayThree = buttonCount > 8;
        if (displayTwo && !displayThree) {
            LinearLayout firstLayout = new LinearLayout(context);
            for (int i = 0; i < 4; i++) {
                firstLayout.addView(buttonLayouts[i]);
            }
            LinearLayout secondLayout = new LinearLayout(context);
            for (int i = 4; i < buttonCount; i++) {
                secondLayout.addView(buttonLayouts[i]);
            }
            addView(firstLayout);
            addView(secondLayout);
        } else if (displayThree) {
            LinearLayout firstLayout = new LinearLayout(context);
            for (int i = 0; i < 4; i++) {
                firstLayout.addView(buttonLayouts[i]);
            }
            LinearLayout secondLayout = new LinearLayout(context);
            for (int i = 4; i < 8; i++) {
                secondLayout.addView(buttonLayouts[i]);
            }
            // 不显示第三行
            addView(firstLayout);
            addView(secondLayout);
        } else {
            if (!displayTwo) {
                LinearLayout firstLayout = new LinearLayout(context);
                for (int i = 0; i < buttonCount; i++) {
                    firstLayout.addView(buttonLayouts[i]);
                }
                addView(firstLayout);
            }
        }
    }

    /**
     * Reads items, so it needs the bank-item constructor, and a null fundCode throws
     * NullPointerException. A match in otherItems wins over one in items and highlights slot 7.
     * Returns null when neither list has the code.
     */
    public BankItem selectByCode(String fundCode) {
        selectedIndex = 0;
        BankItem result = null;
        for (int i = 0; i < items.size(); ++i) {
            BankItem item = (BankItem) items.get(i);
            if (fundCode.equals(item.getCode())) {
                result = item;
                highlightButton(i);
                break;
            }
        }
        if (otherItems != null && otherItems.size() > 0) {
            for (int i = 0; i < otherItems.size(); ++i) {
                BankItem item = (BankItem) otherItems.get(i);
                if (fundCode.equals(item.getCode())) {
                    result = item;
                    highlightButton(7);
                    selectedIndex = i;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Resetting the manager's id to -1 makes the next click on any button, including the one
     * selected before, count as a new selection.
     */
    public void clearSelection() {
        if (buttons != null) {
            selectionManager.setCurrentId(-1);
            for (BankButton btn : buttons) {
                btn.setImageDrawable(null);
                btn.setChecked(false);
            }
        }
    }

    /**
     * Goes through SelectionManager, so unlike highlightButton it updates the current id and, when
     * the selection changes, calls the button's listener if one is set.
     */
    public void selectButton(int index) {
        if (buttons != null && buttons.length > index && buttons[index] != null) {
            selectionManager.onItemSelected(index);
        }
    }

    public void setListener(ClickCallback callback) {
        this.listener = callback;
        if (otherButton != null) {
            otherButton.setListener(callback);
        }
    }

    /**
     * Only changes visuals: after clearSelection the manager's current id is -1, and no listener
     * is called.
     */
    public void highlightButton(int index) {
        if (buttons != null && buttons.length > index) {
            AppLog.log("设置按钮点击效果" + index);
            BankButton btn = buttons[index];
            if (btn != null) {
                clearSelection();
                btn.setImageDrawable(context.getResources().getDrawable(
                        ResourceLookup.getDrawableId(context, "ump_select_back_checked_on")));
            }
        }
    }
}
