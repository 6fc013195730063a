/*
 * Records the chosen denomination object, which GameDataLoadTask later sends in the purchase
 * request.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class GameDataItemSelectListener implements AdapterView.OnItemSelectedListener {
    final GameDataActivity activity;

    GameDataItemSelectListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The isCanceled flag set by GameDataGameSelectListener picks the source list, so the
        // position indexes the same list the spinner was filled from.
        if (activity.isCanceled) {
            activity.selectedDenomination = activity.gameItem.getItems().get(position);
        } else {
            activity.selectedDenomination = activity.gameInfo.play.getPools().get(position);
        }
        activity.styleTextView(view);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
