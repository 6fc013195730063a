/*
 * Screen with an amount field, a card spinner, a query button, a buy button and a result list,
 * backed by the business config stored under "G01001". Query, buy and reset each go to listener
 * objects, and two handler/runnable pairs built on this activity manage the background work.
 * resetForm returns the screen to its starting state: an empty amount, a disabled grey buy button
 * and cleared lists.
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

import com.dallalio.request.OrderParams;
import com.dallalio.response.ItemsJson;

import java.util.List;

public class GasActivity
  extends Activity
{
  ItemsJson dataService;
  OrderParams game;
  ListView resultList = null;
  List records = null;
  List details = null;
  Context context;
  Resources resources;
  SimpleAdapter recordAdapter = null;
  ArrayAdapter spinnerAdapter;
  EditText amountInput;
  Spinner cardSpinner;
  private Button resetButton;
  Button queryButton;
  Button submitButton;
  ProgressDialog progressDialog;
  Handler balanceHandler = new QueryResultHandler2(this);
  Handler refreshHandler = new PayResultHandler2(this);
  Runnable loaderTask = new PrepayRunnable(this);
  Runnable refreshTask = new PayRunnable(this);
    
  /**
   * Broadcasts the balance action so that receivers registered elsewhere can update.
   */
  final void sendBalanceBroadcast()
  {
    Intent localIntent = new Intent("com.nimweb.feeton.balance");
    sendBroadcast(localIntent);
  }

  /**
   * The null checks are needed because records and details start out null and are assigned
   * elsewhere; once a list is set, its adapter must be set too, or notifyDataSetChanged throws.
   */
  public void resetForm()
  {
    this.amountInput.setText("");
    this.submitButton.setEnabled(false);
    this.submitButton.setBackgroundResource(R.drawable.disablecmd_btn);
    this.submitButton.setTextColor(this.resources.getColorStateList(R.color.color_lightgray));

    if (this.records != null) {
      this.records.clear();
      this.recordAdapter.notifyDataSetChanged();
    }

    if (this.details != null) {
      this.details.clear();
      this.spinnerAdapter.notifyDataSetChanged();
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.gas_activity);

    this.context = this;
    this.resources = getBaseContext().getResources();
    // Looked up once here, and the same config object is kept for the life of the screen.
    this.game = DallaLioApp.getInstance().getBusiness("G01001");

    this.resultList = ((ListView)findViewById(R.id.gas_recordlist));

    this.amountInput = ((EditText)findViewById(R.id.paycard_amount));
    this.queryButton = ((Button)findViewById(R.id.paycard_query));
    this.submitButton = ((Button)findViewById(R.id.paycard_buy));
    // The buy button and the card spinner start disabled and grey; resetForm restores this same
    // state, and only other code enables them.
    this.submitButton.setEnabled(false);
    this.submitButton.setBackgroundResource(R.drawable.disablecmd_btn);
    this.submitButton.setTextColor(this.resources.getColorStateList(R.color.color_lightgray));
    this.resetButton = ((Button)findViewById(R.id.paycard_back));
    this.cardSpinner = ((Spinner)findViewById(R.id.paycard_cards));
    this.cardSpinner.setEnabled(false);

    this.queryButton.setOnClickListener(new PayClickListener(this));
    this.submitButton.setOnClickListener(new ConfirmPayClickListener(this));
    this.resetButton.setOnClickListener(new FinishClickListener4(this));
  }
}
