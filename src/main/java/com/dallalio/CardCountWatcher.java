/*
 * Keeps the total-price label on the game card screen in step with the count field. On each text
 * change it finds the unit price in the loaded card info and shows the count times that price,
 * followed by "元".
 */
package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

import com.dallalio.bill.Item;

class CardCountWatcher implements TextWatcher {
    final GameCardPwdInputActivity activity;

    CardCountWatcher(GameCardPwdInputActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        // No total is shown until the card info has been stored on the activity.
        if (this.activity.cardInfo != null) {
            double price = 0.0d;
            // The price value has its last character cut off before parsing. If several items
            // share the "价格" key, the last one wins.
            for (int n = 0; n < this.activity.cardInfo.list.size(); n++) {
                if (((Item) this.activity.cardInfo.list.get(n)).getItemKey().equals("价格")) {
                    price = Double.valueOf(((Item) this.activity.cardInfo.list.get(n)).getItemValue().substring(0, ((Item) this.activity.cardInfo.list.get(n)).getItemValue().length() - 1)).doubleValue();
                }
            }
            String count = this.activity.countInput.getText().toString();
            try {
                // A count that is not a whole number, including an empty field, makes
                // Integer.valueOf throw, and the label is cleared. For example, count "3" with
                // price 10.0 shows "30.0元".
                this.activity.tipView.setText(String.valueOf(((double) Integer.valueOf(count).intValue()) * price) + "元");
            } catch (Exception e) {
                this.activity.tipView.setText("");
            }
        }
    }
}
