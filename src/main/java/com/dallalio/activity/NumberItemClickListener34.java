/*
 * Toggles a ball in one of the three number grids of LotteryActivity34 when a cell is tapped, then
 * refreshes that zone's count and the total cost. The grid's tag gives the zone (1 to 3), and the
 * cell's tag gives the ball number. Whether a new ball may be added depends on the play type
 * currently chosen on the activity.
 */
package com.dallalio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.R;

class NumberItemClickListener34 implements AdapterView.OnItemClickListener {

	final LotteryActivity34 activity;

	NumberItemClickListener34(LotteryActivity34 activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View selectedView, int position, long id) {
		// Ignored: grids without an Integer zone tag, and cells without an Integer number tag.
		if (parent.getTag() == null || !(parent.getTag() instanceof Integer)) {
			return;
		}
		if (null == selectedView || null == selectedView.getTag() || !(selectedView.getTag() instanceof Integer)) {
			return;
		}

		NumberGridAdapter adapter = (NumberGridAdapter) parent.getAdapter();
		NumberGridAdapter zone1Adapter = (NumberGridAdapter) activity.firstGrid.getAdapter();
		NumberGridAdapter zone2Adapter = (NumberGridAdapter) activity.secondGrid.getAdapter();
		NumberGridAdapter zone3Adapter = (NumberGridAdapter) activity.thirdGrid.getAdapter();
		int number = (Integer) selectedView.getTag();

		// Deselecting is always allowed; the play-type limits apply only when adding.
		if (adapter.isSelected(number)) {
			adapter.deselect(number);
		} else {
			int selectCount = adapter.selectedCount();
			int playType = activity.getSelectedPlayIndex();
			// Play types 8 and 10 allow one ball per zone, and a number picked in any zone is
			// blocked in the others. For example, 5 chosen in zone 1 cannot be picked in zones 2
			// or 3.
			if (8 == playType || 10 == playType) {
				boolean findInZone = zone1Adapter.isSelected(number) || zone2Adapter.isSelected(number) || zone3Adapter.isSelected(number);
				if (!findInZone && selectCount < 1) {
					adapter.select(number);
				}
			} else if (7 == playType) {
				// Play type 7 allows up to eight balls in this zone.
				if (selectCount < 8) {
					adapter.select(number);
				}
			} else {
				adapter.select(number);
			}
		}
		
		int zone = (Integer)parent.getTag();
		
		int countId = 0;
		// A zone other than 1 to 3 leaves countId at 0, which is still passed to refreshZoneCount.
		switch (zone) {
		case 1:
			countId = R.id.ball_zone_1;
			break;
		case 2:
			countId = R.id.ball_zone_2;
			break;
		case 3:
			countId = R.id.ball_zone_3;
			break;
		}
		
		adapter.notifyDataSetChanged();
		activity.refreshZoneCount(countId);
		activity.updateTotalCost();
	}
}
