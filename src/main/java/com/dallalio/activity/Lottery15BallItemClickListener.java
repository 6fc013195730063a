/*
 * Toggles a number in one of five tagged grids, with a cap that depends on the selected type. It
 * then writes that grid's count into the matching row view and recomputes the total cost.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.R;

class Lottery15BallItemClickListener implements AdapterView.OnItemClickListener {

	private final LotteryActivity15 activity;

	Lottery15BallItemClickListener(LotteryActivity15 act){
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid's Integer tag names its row, and grids without one are ignored.
		if(null == parent.getTag() || ! (parent.getTag() instanceof Integer)){
			return;
		}
		if(null == view || !(view.getTag() instanceof Integer)){
			return;
		}
		// A manual tap clears isSpecialBet, which the auto button sets.
		activity.isSpecialBet = false;

		NumberGridAdapter adapter = (NumberGridAdapter)parent.getAdapter();
		int num = ((Integer)view.getTag()).intValue();

		if(adapter.isSelected(num)){
			adapter.deselect(num);
		}else{
			int selected = adapter.selectedCount();
			int type = activity.getSelectedType();
			// type 6 allows at most 7 numbers, type 5 only one
			if(6 == type){
				if(selected < 7){
					adapter.select(num);
				}
			}else if(5 == type){
				if(selected < 1){
					adapter.select(num);
				}			
			}else{
				adapter.select(num);	
			}
		}	

		int tagId = ((Integer)parent.getTag()).intValue();
		int count = adapter.selectedCount();
		int view2Update = 0;
		// Tags 1 to 5 map to the five row views. Any other tag leaves the id at 0, which is still
		// passed to setCountText.
		switch(tagId){
		case 1:
			view2Update = R.id.hundred_role;
			break;
		case 2:
			view2Update = R.id.ten_role;
			break;
		case 3:
			view2Update = R.id.one_role;
			break;
		case 4:
			view2Update = R.id.local_role;
			break;
		case 5:
			view2Update = R.id.small_role;
			break;
		}
		activity.setCountText(view2Update, count);

		adapter.notifyDataSetChanged();
		activity.showTotalCost();
	}
}
