/*
 * Toggles a tapped number in one of up to seven number grids, then updates that grid's count label
 * and the activity's total. It works the same way as the five-grid listener for LotteryActivity06,
 * but maps grid tags 1 to 7 and works with LotteryActivity08.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.R;

class NumberItemClickListener08 implements AdapterView.OnItemClickListener {
	NumberItemClickListener08(LotteryActivity08 context) {
		activity = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tag carries the number to toggle. A cell whose tag is not an Integer changes
		// nothing.
		if (view == null || !(view.getTag() instanceof Integer)) {
			return;
		}

		NumberGridAdapter adapter = (NumberGridAdapter)parent.getAdapter();
		int number = (Integer)view.getTag();
		if (adapter.isSelected(number)) {
			adapter.deselect(number);
		} else {
			adapter.select(number);
		}

		// Example: grid tag 7 maps to seventh_number__7052. Any tag outside 1 to 7 leaves the id
		// at 0.
		int textResid = 0;
		int selected = adapter.selectedCount();
		int tag = (Integer)parent.getTag();
		switch (tag) {
		case 1:
			textResid = R.id.first_number__7052;
			break;
		case 2:
			textResid = R.id.second_number__7052;
			break;
		case 3:
			textResid = R.id.third_number__7052;
			break;
		case 4:
			textResid = R.id.fourth_number__7052;
			break;
		case 5:
			textResid = R.id.fifth_number__7052;
			break;
		case 6:
			textResid = R.id.sixth_number__7052;
			break;
		case 7:
			textResid = R.id.seventh_number__7052;
			break;
		}
		activity.setSelectedText(textResid, selected);
		// Redrawing after the toggle makes the cell show its new state.
		adapter.notifyDataSetChanged();
		activity.updateTotalText();
	}

	private final LotteryActivity08 activity;
}
