/*
 * Toggles a tapped number in the grid, caps the selection at 16, then refreshes the blue count and
 * redraws the grid.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class Lottery11BallItemClickListener implements AdapterView.OnItemClickListener {
	
	private final LotteryActivity11 activity;

	Lottery11BallItemClickListener(LotteryActivity11 act){
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Cells without an Integer tag carry no number and are ignored.
		if(null == view || !(view.getTag() instanceof Integer)){
			return;
		}
		NumberGridAdapter adapter = (NumberGridAdapter)parent.getAdapter();
		int num = ((Integer)view.getTag()).intValue();
		if(adapter.isSelected(num)){
			adapter.deselect(num);
		}else{
			// At 16 selected, a new pick is dropped without notice, while deselecting is never
			// blocked.
			if(adapter.selectedCount() < 16){
				adapter.select(num);
			}
		}	
		activity.updateBlueCount();
		adapter.notifyDataSetChanged();
	}
}
