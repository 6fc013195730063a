/*
 * Keeps the activity's purchase quantity in step with the number spinner.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class CardPwdNumberSelectListener implements AdapterView.OnItemSelectedListener {
    final GameDataCardPwdActivity activity;

    CardPwdNumberSelectListener(GameDataCardPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The position indexes countOptions, so that list must follow the spinner's adapter order.
        // Each entry must be an integer string, or parseInt throws; for example "3" gives quantity
        // 3.
        activity.quantity = Integer.parseInt(activity.countOptions.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
