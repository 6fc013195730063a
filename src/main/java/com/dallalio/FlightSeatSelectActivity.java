/*
 * Lists DallaLioApp.menuList through PassengerListAdapter. It keeps the starting intent's "way"
 * extra in travelWay, and the item-click and confirm listeners receive this activity.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

public class FlightSeatSelectActivity extends Activity {
	private Button confirmButton;
	private ListView seatList;
	String travelWay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weixiang1);
		// Null when the starting intent carries no "way" extra.
		travelWay = getIntent().getStringExtra("way");
		confirmButton = (Button) this.findViewById(2131296566);
		confirmButton.setOnClickListener(new FinishSeatSelectListener(this));
		/* 显示所有舱位 */
		PassengerListAdapter seats = new PassengerListAdapter(
				DallaLioApp.getInstance().menuList, this);
		this.seatList = (ListView) this.findViewById(R.id.listView_duokong);
		seatList.setAdapter(seats);
		seatList.setOnItemClickListener(new SeatItemClickListener(this));
	}

}
