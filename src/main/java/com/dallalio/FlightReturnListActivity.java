/*
 * Shows the return-leg flights from DallaLioApp.secondaryResult.flights in a list through
 * FlightListAdapter2. The back button's listener receives this activity.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

public class FlightReturnListActivity extends Activity {
	private ListView flightList;
	private Button backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weweixiang09024);
		/* 航班列表 */
		this.flightList = (ListView) this.findViewById(R.id.listView_tongjiX);
		FlightListAdapter2 adapter = new FlightListAdapter2(this, this,
				DallaLioApp.getInstance().secondaryResult.flights);
		flightList.setAdapter(adapter);
		/* 返回按钮 */
		backButton = (Button) this.findViewById(2131296293);
		backButton.setOnClickListener(new FinishReturnListListener(this));
	}

}
