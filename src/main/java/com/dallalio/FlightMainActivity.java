/*
 * Flight search form: the user picks departure and arrival cities through other activities, whose
 * results come back in onActivityResult. Dates are chosen through date dialogs 0 and 1. The
 * one-way and round-trip buttons decide whether the return-date row is visible. onCreate starts
 * queryTask on a new thread behind a progress dialog that cannot be cancelled, and onDestroy
 * dismisses that dialog. validateSearch gates the search on dates no earlier than today, both
 * cities set and, for round trips, a return date no earlier than the departure date.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dallalio.response.BillHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FlightMainActivity extends Activity {
	private Button backButton;
	
    Context context;
	
	Button fromCityButton;
	
	Button toCityButton;
	
	Button departDateButton;
	
	Button returnDateButton;

	private Button tripTypeButton;
	
    Button oneWayButton;
    
    Button roundTripButton;
	
	private Button searchButton;
	
	BillHolder queryData;
	
	LinearLayout returnDateLayout;

	/**
	 * These request codes must stay distinct, because onActivityResult uses them to tell the
	 * departure city reply from the arrival city reply.
	 */
	int fromRequestCode = 0;
	
	int toRequestCode = 1;

	private Calendar calendar = null;

	/**
	 * The date is formatted as yyyy-MM-dd. Because the parts are zero-padded to a fixed width,
	 * plain string comparison orders these values like dates, and validateSearch relies on that.
	 */
	private String today;

	String tripType = "单程";
	
	Runnable queryTask=new AreaCodeLoader(this);

	Handler queryHandler = new AreaCodeHandler(this);
	
	ProgressDialog progressDialog;
	
	Runnable loadTask=new DepartFlightQueryTask(this);

	Runnable retryTask=new ReturnFlightQueryTask(this);

	Handler resultHandler = new FlightSearchHandler(this);
	
    /**
     * The checks run in this order: departure date, departure city, arrival city, then the return
     * date only if the return row is visible. The first failure shows its alert and returns false.
     * A departure on today passes because compareTo gives 0, not below 0. A return on the same day
     * as the departure also passes.
     */
    final boolean validateSearch() {
    	boolean flag = false;

    	String departTime = departDateButton.getText().toString();
    	if(departTime.compareTo(today)<0) {
    		new AlertDialog.Builder(this)
    		  .setTitle("错误").setMessage("出发日期选择有误，请重新选择")
    		  .setPositiveButton("确定", null)
    		  .show();
    	} else {
    		if(fromCityButton.getText().toString().length()==0) {
    			new AlertDialog.Builder(this)
      		    .setTitle("错误").setMessage("请选择出发城市")
      		    .setPositiveButton("确定", null)
      		    .show();
    		} else {
    			if(toCityButton.getText().toString().length()==0) {
        			new AlertDialog.Builder(this)
          		      .setTitle("错误").setMessage("请选择到达城市")
          		      .setPositiveButton("确定", null)
          		      .show();
        		} else {
        			// Visibility of the return row is what marks a round trip here, so changing it
        			// changes what gets validated.
        			if(returnDateLayout.getVisibility()==View.VISIBLE) {
        				String returnTime = returnDateButton.getText().toString();
        				if(returnTime.compareTo(today)<0) {
        					new AlertDialog.Builder(this)
      	    			  .setTitle("错误").setMessage("返程日期选择有误，请重新选择")
      	    			  .setPositiveButton("确定", null)
      	    			  .show();
        				} else {
        					// A positive result means the departure string sorts after the return
        					// string, which is a later date under the fixed-width format.
        					if(departTime.compareTo(returnTime)>0) {
        						new AlertDialog.Builder(this)
          	    			      .setTitle("错误").setMessage("返程日期不能早于出发日期，请重新选择")
          	    			      .setPositiveButton("确定", null)
          	    			      .show();
        					} else {
        						flag = true;
        					}
        				}
        			} else {
        				flag = true;
        			}
        		}
    		}
    	}
    	
    	return flag;
    }
    
    /**
     * Builds a format such as "%02d". For example, padNumber(7, 2) gives "07". A number longer
     * than the width is not cut, so padNumber(123, 2) gives "123".
     */
    public String padNumber(int number,int length) {
	    return String.format("%0"+length+"d", number);
	}
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// The two checks are independent, and data is only read when the result is RESULT_OK. A
    	// reply without a "City" extra sets the button text to null.
    	if(requestCode == fromRequestCode) {
    		if(resultCode == Activity.RESULT_OK) {
    			Bundle extras = data.getExtras();
				if(extras != null) {
	        		String temp = extras.getString("City");
	        		fromCityButton.setText(temp);
				}
	        }
    	}
    	
    	if(requestCode == toRequestCode) {
    		if(resultCode == Activity.RESULT_OK) {
    			Bundle extras = data.getExtras();
				if(extras != null) {
	        		String temp = extras.getString("City");
	        		toCityButton.setText(temp);
				}
	        }
    	}
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_main);
        
        context = this;
        
        backButton=(Button) this.findViewById(2131296421);
		backButton.setOnClickListener(new FinishClickListener3(this));
        
        fromCityButton=(Button) this.findViewById(2131296424);
        toCityButton=(Button) this.findViewById(R.id.Button04);
        departDateButton=(Button) this.findViewById(R.id.Button07);
        returnDateButton=(Button) this.findViewById(R.id.Button11);
        searchButton=(Button) this.findViewById(R.id.Button12);
        tripTypeButton=(Button) this.findViewById(2131296425);
        
        oneWayButton=(Button) this.findViewById(R.id.Button_oneway);
        oneWayButton.setBackgroundResource(R.drawable.underline);
        roundTripButton=(Button) this.findViewById(R.id.Button_round);
        roundTripButton.setBackgroundResource(R.drawable.underline1);
        
        returnDateLayout=(LinearLayout) this.findViewById(R.id.LayoutReturn);

        // Computed once, when the activity is created, and used as the lower bound for both dates.
        this.today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        departDateButton.setText(today);
        
        tripTypeButton.setOnClickListener(new SwapCitiesClickListener(this));
        fromCityButton.setOnClickListener(new DepartureCityClickListener(this));
        toCityButton.setOnClickListener(new ArriveCityClickListener(this));
        departDateButton.setOnClickListener(new ShowDialog0Listener(this));
        returnDateButton.setOnClickListener(new ShowDialog1Listener(this));
        searchButton.setOnClickListener(new SearchClickListener(this));
        
        oneWayButton.setOnClickListener(new OneWayClickListener(this));
        roundTripButton.setOnClickListener(new RoundTripClickListener(this));
        
        // The row starts hidden, so validation treats the search as one-way until the round-trip
        // button changes it.
        returnDateLayout.setVisibility(View.GONE);
        
        // The last two arguments make the dialog not indeterminate and not cancelable, so it stays
        // up until code dismisses it.
        progressDialog = ProgressDialog.show(this, "机票查询中...", "请等待...", false, false);
		new Thread(queryTask).start();
    }
    
    @Override
	protected Dialog onCreateDialog(int id) {
		// Ids other than 0 and 1 return null. Activity caches a managed dialog per id, so the
		// picker's starting date is taken from the calendar only when that dialog is first built.
		Dialog dialog = null;
		switch(id) {
			case 0:
				calendar = Calendar.getInstance();
				dialog = new DatePickerDialog(
						 this,
						 new DepartDateSetListener(this),
						 calendar.get(Calendar.YEAR),
						 calendar.get(Calendar.MONTH),
						 calendar.get(Calendar.DAY_OF_MONTH));
				break;
			case 1:
				calendar = Calendar.getInstance();
				dialog = new DatePickerDialog(
						 this,
						 new ReturnDateSetListener(this),
						 calendar.get(Calendar.YEAR),
						 calendar.get(Calendar.MONTH),
						 calendar.get(Calendar.DAY_OF_MONTH));
				break;
		}
		return dialog;
	}

    @Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the progress dialog from outliving its window if the activity is
		// destroyed while loading.
		if(progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
