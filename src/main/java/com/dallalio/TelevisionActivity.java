/*
 * Runs a television payment screen much like the telecom one, minus the type spinner. onCreate
 * binds the account and amount inputs and the query, submit and record buttons, and attaches
 * listener classes that each receive this activity. The amount input and submit button start
 * disabled. Two Handlers and two Runnables are built from field initializers during construction
 * and share the activity's fields. resetForm clears both inputs, disables submit again and empties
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.dallalio.request.OrderParams;
import com.dallalio.response.ItemsJson;

import java.util.List;

/**
 * 电视缴费
 */
public class TelevisionActivity extends Activity {

    EditText accountInput;
    EditText amountInput;
    Button queryButton;
    Button submitButton;
    ProgressDialog progressDialog;
    OrderParams dataProvider;
    ItemsJson service;
    Resources resources;
    List items = null;
    SimpleAdapter listAdapter = null;
    Context context;
    Handler handler = new TelevisionQueryHandler(this);
    Handler resultHandler = new TelevisionListHandler(this);
    Runnable refreshTask = new TelevisionRequestRunnable(this);
    /**
     * Unlike in TelecomActivity, both Runnables are set here at declaration, so the constructor
     * below has nothing to do.
     */
    Runnable queryTask = new TelevisionSubmitRunnable(this);
    Thread workerThread;
    ListView listView = null;
    private Button recordButton;

    final void sendBalanceBroadcast() {
        Intent intent = new Intent("com.nimweb.feeton.balance");
        sendBroadcast(intent);
    }

    public TelevisionActivity() {
    }

    public void resetForm() {
        amountInput.setText("");
        accountInput.setText("");
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.button_background_disable);
        submitButton.setTextColor(resources.getColorStateList(R.color.button_text_color_disable));
        // items stays null until filled elsewhere. listAdapter must be non-null whenever items is,
        // or notifyDataSetChanged throws.
        if (items != null) {
            items.clear();
            listAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.television);
        resources = getBaseContext().getResources();
        dataProvider = DallaLioApp.getInstance().getBusiness("K01001");
        context = this;
        listView = (ListView) this.findViewById(R.id.television_list);
        accountInput = (EditText) this.findViewById(R.id.account_input);
        amountInput = (EditText) this.findViewById(2131296586);
        // The amount field stays read-only. resetForm clears its text but never enables or
        // disables it again.
        amountInput.setEnabled(false);
        queryButton = (Button) this.findViewById(2131296585);
        submitButton = (Button) this.findViewById(2131296587);
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.button_background_disable);
        submitButton.setTextColor(resources.getColorStateList(R.color.button_text_color_disable));
        recordButton = (Button) this.findViewById(2131296583);
        queryButton.setOnClickListener(new TelevisionQueryClickListener(this));
        submitButton.setOnClickListener(new TelevisionSubmitClickListener(this));
        recordButton.setOnClickListener(new TelevisionCloseListener(this));
    }
}
