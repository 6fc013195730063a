/*
 * Toggles a number in one of three number grids when its cell is tapped, then updates that grid's
 * count label and the screen's running total. Any manual pick turns the screen's same-number mode
 * off.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class NumberSelectListener implements AdapterView.OnItemClickListener {
    final LotteryActivity04 activity;

    NumberSelectListener(LotteryActivity04 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only cells tagged with an Integer react; the tag, not the position, is the number
        // toggled.
        if (view != null && view.getTag() instanceof Integer) {
            TextView textView = null;
            // Cleared on every manual pick; the random button in PanelClickListener is what turns
            // this mode on.
            activity.sameNumberMode = false;
            NumberGridAdapter gridAdapter = (NumberGridAdapter)parent.getAdapter();
            int number = ((Integer)view.getTag()).intValue();

            if (gridAdapter.isSelected(number)) {
                gridAdapter.deselect(number);
            } else {
                gridAdapter.select(number);
            }

            int selected = gridAdapter.selectedCount();
            // A grid other than the three known ones still toggles and updates the total, but has
            // no count label to update.
            switch (parent.getId()) {
                case R.id.activity_lottery_04_first_grid:
                    textView = activity.firstCountView;
                    break;

                case R.id.activity_lottery_04_second_grid:
                    textView = activity.secondCountView;
                    break;

                case R.id.activity_lottery_04_third_grid:
                    textView = activity.thirdCountView;
                    break;
            }

            if (textView != null) {
                activity.showCount(textView, selected);
            }

            gridAdapter.notifyDataSetChanged();
            activity.showTotal();
        }
    }
}
