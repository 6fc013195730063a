/*
 * Toggles a number in one of three grids, with a per-grid cap that depends on the play type. It
 * then updates that grid's count label, redraws the grid and recomputes the total.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dallalio.R;

class Lottery12BallItemClickListener implements AdapterView.OnItemClickListener {

	private final LotteryActivity12 activity;
	
	Lottery12BallItemClickListener(LotteryActivity12 act){
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if(null == view || !(view.getTag() instanceof Integer)){
			return;
		}
		
		// Any manual tap clears pairOnly, which the auto button sets to true.
		activity.pairOnly = false;
		
		NumberGridAdapter adapter = (NumberGridAdapter)parent.getAdapter();
		int num = ((Integer)view.getTag()).intValue();

		if(adapter.isSelected(num)){
			adapter.deselect(num);
		}else{
			int selected = adapter.selectedCount();
			int type = activity.getPlayType();
			// play types 1 and 2 allow at most 9 numbers per grid
			if(1 == type || 2 == type){
				if(selected < 9){
					adapter.select(num);
				}
			}else{
				adapter.select(num);
			}
		}	

		TextView view2Update = null;
		int count = adapter.selectedCount();
		// The parent id picks the count label. A grid with any other id updates no label but is
		// still redrawn and still refreshes the total.
		switch(parent.getId()){
		case R.id.lottery_number_grid_0:
			view2Update = activity.firstCountView;
			break;
		case R.id.lottery_number_grid_1:
			view2Update = activity.secondCountView;
			break;
		case R.id.lottery_number_grid_2:
			view2Update = activity.thirdCountView;
			break;
		}
		if(null != view2Update){
			activity.showCount(view2Update, count);
		}

		adapter.notifyDataSetChanged();
		activity.updateTotal();
	}
}
