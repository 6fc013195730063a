/*
 * Updates quantity and the bonus label when the amount spinner changes, reading from the card
 * group that is chosen at that moment.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

class GameDataAmountSelectListener implements AdapterView.OnItemSelectedListener {
    final GameDataActivity activity;

    GameDataAmountSelectListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // The selected entry is parsed as a float and truncated to an int; for example, "2.5"
        // gives quantity 2.
        float amount = Float.valueOf(activity.cardGroup.getNumbers()
                .get(position));
        activity.quantity = (int) amount;
        // The label is hidden when the group has no bonus list. Otherwise it shows the bonus at
        // the same position followed by the group's type, so the bonus list must be at least as
        // long as the numbers list.
        if (activity.cardGroup.getBonusNumbers() == null
                || activity.cardGroup.getBonusNumbers().size() == 0) {
            activity.labelView.setVisibility(View.GONE);
        } else {
            activity.labelView.setVisibility(View.VISIBLE);
            activity.labelView
                    .setText(activity.cardGroup.getBonusNumbers()
                            .get(position)
                            + activity.cardGroup.getType());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
