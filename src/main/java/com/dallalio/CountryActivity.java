/*
 * Drives a search screen with a text field, a result list, a region spinner and a confirm button;
 * the spinner and the confirm button start disabled. Two runnables and two handlers are built with
 * this activity. They use its package-visible lists, adapters and the selectedProvince and
 * selectedCity fields. clearInputs empties the field and both lists and disables confirm again.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.dallalio.response.ItemsJson;

import java.util.List;

public class CountryActivity extends Activity {
	EditText searchEdit;
	Button nextButton;
	Button confirmButton;
	private Button cancelButton;
	Context context;
	ProgressDialog progressDialog;
	ListView resultListView = null;
	Thread loadThread;
	List provinceList = null;
	List cityList = null;
	SimpleAdapter provinceAdapter = null;
	ArrayAdapter cityAdapter;
	ItemsJson countryInfo;
	Resources resources;

	Spinner regionSpinner;
	String selectedProvince;
	String selectedCity;

	Handler cityHandler = new CountrySubmitHandler(this);

	Handler loadHandler = new CountryListHandler(this);

	/** 发送余额广播 */
	final void sendBalanceBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.nimweb.feeton.balance");
		sendBroadcast(intent);
	}

	/** 清空输入框 */
	public void clearInputs() {
		searchEdit.setText("");
		confirmButton.setEnabled(false);
		confirmButton
				.setBackgroundResource(R.drawable.button_disabled_selector);
		confirmButton.setTextColor(resources
				.getColorStateList(R.color.white_text_color));

		// Each list is cleared only if it exists, and its adapter must exist with it; clearing in
		// place keeps each adapter bound to the same list object.
		if (provinceList != null) {
			provinceList.clear();
			provinceAdapter.notifyDataSetChanged();
		}

		if (cityList != null) {
			cityList.clear();
			cityAdapter.notifyDataSetChanged();
		}
	}

	Runnable loadTask = new CountrySubmitTask(this);

	Runnable cityTask = new CountryQueryRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inc_country);
		resources = this.getBaseContext().getResources();
		resultListView = (ListView) findViewById(R.id.lstResult);
		context = this;
		searchEdit = (EditText) findViewById(R.id.txtSearch);
		regionSpinner = (Spinner) findViewById(R.id.regionSpinner);
		// Confirm also gets the disabled background and white text, so its look matches its state,
		// just as clearInputs sets it.
		regionSpinner.setEnabled(false);
		nextButton = (Button) findViewById(R.id.btnSearch);
		confirmButton = (Button) findViewById(R.id.btnOk);
		confirmButton.setEnabled(false);
		confirmButton
				.setBackgroundResource(R.drawable.button_disabled_selector);
		confirmButton.setTextColor(resources
				.getColorStateList(R.color.white_text_color));
		cancelButton = (Button) findViewById(R.id.btnCancel);
		nextButton.setOnClickListener(new CountryQueryClickListener(this));
		confirmButton.setOnClickListener(new CountryPayClickListener(this));
		cancelButton.setOnClickListener(new CountryFinishListener(this));
	}
}
