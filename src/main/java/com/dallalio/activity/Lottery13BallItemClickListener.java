/*
 * Toggles a tapped number with a cap of 8 selections, then refreshes the blue count and redraws
 * the grid.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class Lottery13BallItemClickListener implements AdapterView.OnItemClickListener {

	private final LotteryActivity13 activity;

	Lottery13BallItemClickListener(LotteryActivity13 act){
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if(null == view || !(view.getTag() instanceof Integer)){
			return;
		}
		NumberGridAdapter adapter = (NumberGridAdapter)parent.getAdapter();
		int num = ((Integer)view.getTag()).intValue();
		if(adapter.isSelected(num)){
			adapter.deselect(num);
		}else{
			// With 8 selected, a ninth pick is ignored, while deselection is always accepted.
			if(adapter.selectedCount() < 8){
				adapter.select(num);
			}
		}	
		activity.updateBlueCount();
		adapter.notifyDataSetChanged();
	}
}
