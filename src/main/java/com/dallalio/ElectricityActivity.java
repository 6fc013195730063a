/*
 * Electricity bill screen: onCreate binds the views, fetches the business object registered under
 * "E01001" from the app singleton, and attaches listener objects that each receive this activity.
 * The handler and runnable fields are built along with the instance, so the listeners can use them
 * as soon as onCreate has run. Once data holds a result, buildSummaries makes one label per record
 * and showCategory fills the list with the fields of the record picked by index. reset puts the
 * form back to its start state and empties both lists in place.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.dallalio.request.OrderParams;
import com.dallalio.response.FlowJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElectricityActivity extends Activity {
	Resources resources;
	
	OrderParams service;
	
	Context context;
	
	EditText inputField;
	
	EditText outputField;
	
	Button queryButton;
	
	Button submitButton;
	
	private Button historyButton;
	
	Spinner dateSpinner;
	
	ProgressDialog progressDialog;

	private ListView resultList = null;
	
	/**
	 * Backing list for rowAdapter; it stays null until the first showCategory call, which reset
	 * checks before clearing it.
	 */
	private List rows = null;
	
	/**
	 * One label per record in data.groups, in the same order. reset notifies itemAdapter after
	 * clearing it, so itemAdapter must be set whenever this list is non-null.
	 */
	List summaries = null;
	
	private SimpleAdapter rowAdapter = null;
	
	ArrayAdapter itemAdapter;
	
	FlowJson data;
	
	boolean busy;
	
	Handler queryHandler = new ElectricityQueryResultHandler(this);
	
	Runnable queryTask = new ElectricityQueryRunnable(this);
	
	Handler resultHandler = new ElectricityPayResultHandler(this);
	
	Runnable loadTask = new ElectricityPayRunnable(this);

	/**
	 * Replaces the list contents with the name/value pairs of one record; index must be a valid
	 * position in data.groups or get throws.
	 */
	final void showCategory(int index) {
		// A new list is built on each call and a new adapter is bound to it, so the rows of an
		// earlier record never mix with the current one.
		rows = new ArrayList();
        for(int i=0; i<data.groups.get(index).size(); i++) {
            Map item=new HashMap();
            item.put("text", data.groups.get(index).get(i).getItemKey());
            item.put("temp", data.groups.get(index).get(i).getItemValue());
            
            rows.add(item);
        }
        
        // The "text" and "temp" keys map by position to itemtitle and itemtime, so each row shows
        // a field name above its value.
        this.rowAdapter=new SimpleAdapter(this.getApplicationContext(), rows, R.layout.itemblock,
        														 new String[]{"text", "temp"},
        														 new int[]{R.id.itemtitle, R.id.itemtime});
		this.resultList.setAdapter(rowAdapter);
	}
	
	final void refreshBalance() {
		// The broadcast carries only an action string and no extras; whatever listens for that
		// action gets no other data.
		Intent intent=new Intent("com.nimweb.feeton.balance");
        sendBroadcast(intent);
	}
	
	final void buildSummaries() {
		summaries = new ArrayList();
		
		// Each record yields exactly one summary string, so summaries stays index-aligned with
		// data.groups and a spinner position can be passed straight to showCategory.
		if(data.groups.size() != 0) {
			for(int i=0; i<data.groups.size(); i++) {
				// Defaults apply when a record lacks a key: an empty date and 0 due. If a key
				// occurs more than once, the last match wins.
				String time = "";
				double need = 0;
				for(int j=0; j<data.groups.get(i).size(); j++) {
					if(data.groups.get(i).get(j).getItemKey().equals("应缴金额")) {
						// Double.valueOf throws NumberFormatException if the value is not numeric,
						// which would abort the whole loop.
						need = Double.valueOf(data.groups.get(i).get(j).getItemValue());
					}
					if(data.groups.get(i).get(j).getItemKey().equals("电费日期")) {
						time = data.groups.get(i).get(j).getItemValue();
					}
				}
				
				// For example, a due value of "56.5" gives the date followed by "[56.5元]"; a
				// record with neither key gives "[0.0元]".
				String contents=time + "[" + need + "元]";

				summaries.add(contents);
			}
		}
	}
	
	public void reset() {
		inputField.setText("");
		submitButton.setEnabled(false);
		submitButton.setBackgroundResource(R.drawable.orange_button);
		submitButton.setTextColor(resources.getColorStateList(R.color.white));
		dateSpinner.setVisibility(View.VISIBLE);
		
		outputField.setVisibility(View.GONE);

		// The null checks cover a reset that runs before any query has filled the lists; clearing
		// in place lets the adapters that are already bound redraw empty.
		if(rows != null) {
			rows.clear();
			this.rowAdapter.notifyDataSetChanged();
		}
		
		if(summaries != null) {
			summaries.clear();
			this.itemAdapter.notifyDataSetChanged();
		}
	}
	
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_flow);
		
		resources = this.getBaseContext().getResources();
		service = DallaLioApp.getInstance().getBusiness("E01001");
		
		context = this;
		
		resultList = (ListView) this.findViewById(R.id.ListView02);
		
		inputField = (EditText) this.findViewById(R.id.TextField01);

		outputField = (EditText) this.findViewById(R.id.TextField03);
		// Disabled, so the field only displays output and cannot be edited.
		outputField.setEnabled(false);
		
		queryButton = (Button) this.findViewById(2131296406);

		submitButton = (Button) this.findViewById(2131296408);
		submitButton.setEnabled(false);
		submitButton.setBackgroundResource(R.drawable.orange_button);
		submitButton.setTextColor(resources.getColorStateList(R.color.white));
		
		this.historyButton=(Button)this.findViewById(2131296404);
		
		dateSpinner=(Spinner)this.findViewById(R.id.dateSpinner);
		// The spinner starts disabled and has no entries until summaries exist.
		dateSpinner.setEnabled(false);
		
		dateSpinner.setOnItemSelectedListener(new ElectricityItemSelectedListener(this));
		queryButton.setOnClickListener(new ElectricityQueryClickListener(this));
		submitButton.setOnClickListener(new ElectricityPayClickListener(this));
		historyButton.setOnClickListener(new ElectricityFinishListener(this));
    }
}
