/*
 * Runs a telecom payment screen. onCreate binds the phone and amount inputs, a four-item type
 * spinner and the query, submit and record buttons, and attaches listener classes that each
 * receive this activity. The amount input and submit button start disabled, with the disabled
 * background and text color. Two Handlers and two Runnables, all built with this activity during
 * construction, carry the work. resetForm clears both inputs, disables submit again and empties
 * the list.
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
import android.widget.TextView;

import com.dallalio.request.OrderParams;
import com.dallalio.response.ItemsJson;

import java.util.List;

/**
 * 电信号码缴费
 */
public class TelecomActivity extends Activity {

    EditText phoneInput;
    EditText amountInput;
    Spinner typeSpinner;
    Button queryButton;
    Button submitButton;
    TextView infoText;
    ProgressDialog progressDialog;
    OrderParams dataProvider;
    ItemsJson service;
    Resources resources;
    ListView listView = null;
    List items = null;
    SimpleAdapter listAdapter = null;
    Context context;
    Handler handler = new TelecomResultHandler(this);
    Handler resultHandler = new TelecomListHandler(this);
    Runnable refreshTask = new TelecomQueryTask(this);
    Runnable queryTask;
    private static final String[] typeNames = {"普通电话", "数据宽带", "CDMA", "光纤"};
    private ArrayAdapter typeAdapter;
    private Button recordButton;

    /**
     * Sends an implicit broadcast with this fixed action and no extras. Only the action string
     * links it to whatever receivers listen for it.
     */
    final void sendBalanceBroadcast() {
        Intent intent = new Intent("com.nimweb.feeton.balance");
        sendBroadcast(intent);
    }

    public TelecomActivity() {
        // The field initializers run before this constructor body, so handler, resultHandler,
        // refreshTask and then queryTask are all set before onCreate.
        queryTask = new TelecomListTask(this);
    }

    public void resetForm() {
        amountInput.setText("");
        phoneInput.setText("");
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.button_background_disable);
        submitButton.setTextColor(resources.getColorStateList(R.color.button_text_color_disable));
        // items stays null until something fills it, and the list is touched only after that.
        // listAdapter must be set whenever items is, or notifyDataSetChanged throws a
        // NullPointerException.
        if (items != null) {
            items.clear();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.telecom);
        resources = getBaseContext().getResources();
        dataProvider = DallaLioApp.getInstance().getBusiness("T03001");
        context = this;
        listView = (ListView) this.findViewById(R.id.telecom_list);
        phoneInput = (EditText) this.findViewById(2131296288);
        amountInput = (EditText) this.findViewById(2131296580);
        amountInput.setEnabled(false);
        queryButton = (Button) this.findViewById(2131296579);
        submitButton = (Button) this.findViewById(2131296581);
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.button_background_disable);
        submitButton.setTextColor(resources.getColorStateList(R.color.button_text_color_disable));
        recordButton = (Button) this.findViewById(2131296458);
        infoText = (TextView) this.findViewById(R.id.info_text);
        typeSpinner = (Spinner) this.findViewById(R.id.phone_type_spinner);
        // Spinner positions 0 to 3 follow typeNames order, so position 2 shows CDMA.
        typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, TelecomActivity.typeNames);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(typeAdapter);
        typeSpinner.setOnItemSelectedListener(new TelecomSpinnerListener(this));
        queryButton.setOnClickListener(new TelecomSubmitListener(this));
        submitButton.setOnClickListener(new TelecomPaymentClickListener(this));
        recordButton.setOnClickListener(new TelecomCloseListener(this));
    }
}
