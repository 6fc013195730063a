/*
 * Lists the flights held in the app-wide query result and wires a back button and an item-click
 * listener.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

public class FlightListActivity extends Activity {
	private ListView flightList;
	
	private Button backButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_list);

		flightList = (ListView) this.findViewById(R.id.ListView01);
		// The flights are read once at creation, so the list shows whatever queryResult holds when
		// this activity starts.
		FlightListAdapter adapter=new FlightListAdapter(this, this, DallaLioApp.getInstance().queryResult.flights);
		flightList.setAdapter(adapter);

		backButton = (Button)this.findViewById(2131296293);
		backButton.setOnClickListener(new FlightListFinishListener(this));
		
		flightList.setOnItemClickListener(new FlightItemClickListener(this));
	}
}
