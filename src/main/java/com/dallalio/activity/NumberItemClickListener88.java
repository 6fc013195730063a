/*
 * Toggles a tapped number on a LotteryActivity88 grid, allowing at most 16 selected, then
 * refreshes the selected count, the grid and the cost text.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class NumberItemClickListener88 implements AdapterView.OnItemClickListener {

	final LotteryActivity88 activity;

	NumberItemClickListener88(LotteryActivity88 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View selectedView, int position, long id) {

		// Cells without an Integer number tag are ignored.
		if (null == selectedView || null == selectedView.getTag() || !(selectedView.getTag() instanceof Integer)) {
			return;
		}

		NumberGridAdapter adapter = (NumberGridAdapter) parent.getAdapter();
		int number = (Integer) selectedView.getTag();

		if (adapter.isSelected(number)) {
			adapter.deselect(number);
		} else {
			int selected = adapter.selectedCount();
			// With 16 already picked, a new number is not added; deselecting still works.
			if (selected < 16) {
				adapter.select(number);
			}
		}

		activity.updateSelectedCount();
		adapter.notifyDataSetChanged();
		activity.updateTotalCostText();
	}
}
