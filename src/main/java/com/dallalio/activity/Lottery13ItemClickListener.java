/*
 * Toggles a number with a cap of 16 selections and refreshes the red count.
 * Lottery13BallItemClickListener does the same with a cap of 8 and the blue count.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

class Lottery13ItemClickListener implements AdapterView.OnItemClickListener {

	private final LotteryActivity13 activity;

	Lottery13ItemClickListener(LotteryActivity13 act){
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(null == view || !(view.getTag() instanceof Integer)){
			return;
		}
		NumberGridAdapter adapter = (NumberGridAdapter)parent.getAdapter();
		int num = ((Integer)view.getTag()).intValue();
		if(adapter.isSelected(num)){
			adapter.deselect(num);
		}else{
			// Picks beyond 16 are dropped without feedback.
			if(adapter.selectedCount() < 16){
				adapter.select(num);
			}
		}	
		activity.updateRedCount();
		adapter.notifyDataSetChanged();
	}
}
