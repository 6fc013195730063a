/*
 * Passenger entry form: two spinners are filled from fixed arrays of passenger types and ID types,
 * next to text fields for the name and the ID number. Two buttons get listener objects built with
 * this activity. validateInput checks the text fields in a fixed order and reports only the first
 * problem it finds.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class FlightCustomerActivity extends Activity {
	private Button submitButton;
	
	private Context context;
	
	private Button confirmButton;
	
	Spinner passengerTypeSpinner;
	
	EditText nameInput;
	
	Spinner idTypeSpinner;
	
	EditText idNumberInput;

	private ArrayAdapter passengerAdapter;
	
	private ArrayAdapter idAdapter;
	
	/**
	 * Array order sets the spinner positions, so position 0 is always the first entry, both here
	 * and in idTypes.
	 */
	private final String[] passengerTypes={"成人", "儿童", "婴儿"};
	
	private final String[] idTypes={"身份证", "护照", "军人证", "台胞证", "回乡证", "港澳通行证", "其他"};
	
    /**
     * Returns true only when both the name and the ID number are non-empty. If the name is empty,
     * only its alert shows and the ID number is not checked. Whitespace counts as content, because
     * only length 0 is rejected.
     */
    final boolean validateInput() {
    	boolean flag = false;
    	 
    	if(nameInput.getText().toString().length() == 0) {
    		//检查姓名是否为空
    		new AlertDialog.Builder(context)
			  .setTitle("错误").setMessage("姓名不能为空")
			  .setPositiveButton("确定", null)
			  .show();
    	} else {
    		//检查证件号码是否为空
    		if(idNumberInput.getText().toString().length() == 0) {
    			new AlertDialog.Builder(context)
      			  .setTitle("错误").setMessage("证件号码不能为空")
      			  .setPositiveButton("确定", null)
      			  .show();
    		} else {
    			flag = true;
    		}
    	}
    	
    	return flag;
    }
    
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// Only a reference is stored here, so setting it before super.onCreate has no effect on
    	// setup. The alerts in validateInput need this as their context.
    	this.context = this;
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_input);
        
        submitButton=(Button)this.findViewById(2131296414);
        submitButton.setOnClickListener(new FlightCustomerFinishListener(this));

        passengerTypeSpinner = (Spinner)findViewById(R.id.Spinner01);
        nameInput = (EditText)findViewById(R.id.EditText01);
        idTypeSpinner = (Spinner)findViewById(R.id.Spinner02);
        idNumberInput = (EditText)findViewById(R.id.EditText02);

        passengerAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, passengerTypes);
        passengerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        passengerTypeSpinner.setAdapter(passengerAdapter);

        idAdapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, idTypes);
        idAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        idTypeSpinner.setAdapter(idAdapter);

        confirmButton=(Button)this.findViewById(2131296420);
        confirmButton.setOnClickListener(new FlightCustomerSubmitListener(this));
    }
}
