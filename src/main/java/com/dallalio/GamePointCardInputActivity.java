/*
 * Builds a recharge form at runtime from a small fixed option tree. onCreate inflates the layout,
 * hooks the submit and back buttons to listener objects, shows a blocking progress dialog and runs
 * loadTask on a new thread, with loadHandler, submitHandler and submitTask as further helper
 * objects that each receive this activity. initCardData fills cardForm: ContactInfo entries
 * describe selectable fields, and Account entries are options tied to a field through matching
 * strings, with a balance set only on second-level options. hasValue and hasValueMatching query
 * that tree, while the add* methods append rows, labels, inputs, spinners and dividers to a given
 * layout, and the spinners list is what bindSpinnerListeners walks.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.bill.Account;
import com.dallalio.bill.ContactInfo;
import com.dallalio.bill.OrderInfo;
import com.dallalio.model.BetEntry;
import com.dallalio.util.DensityUtil;

import java.util.ArrayList;

//充值
public class GamePointCardInputActivity
  extends Activity
{
  com.dallalio.response.HeaderResponse headerResponse;
  BetEntry betEntry;
  LinearLayout dynamicContent;
  private TextView descText1;
  TextView descText2;
  TextView descText3;
  private Button buySubmitButton;
  Button backButton;
  /**
   * Holds orderInfo, contacts and accounts; created on demand by initCardData, so it is null until
   * that method has run.
   */
  com.dallalio.response.ContractDetailHolder cardForm;
  ProgressDialog loadingDialog;
  Handler loadHandler = new GameInputLoadHandler(this);

  Runnable loadTask = new GameFormLoadTask(this);
  /**
   * Must be non-null before any form-building code runs; onCreate creates both lists before
   * starting loadTask.
   */
  ArrayList<EditText> inputViews;
  ArrayList<Spinner> spinners;

  Handler submitHandler = new RechargeResultHandler(this);
  Runnable submitTask = new PaymentSubmitTask(this);

  /**
   * Creates a horizontal row (orientation 0) that wraps its width, is 50dp high and centres
   * children vertically (gravity 16), appends it to the parent and returns it so the caller can
   * fill it.
   */
  private LinearLayout addRow(LinearLayout paramLinearLayout, Context paramContext)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    localLinearLayout.setLayoutParams(new ViewGroup.LayoutParams(-2, DensityUtil.dip2px(this, 50.0F)));
    localLinearLayout.setGravity(16);
    localLinearLayout.setOrientation(0);
    paramLinearLayout.addView(localLinearLayout);
    return localLinearLayout;
  }

  /**
   * Static bridge that gives other classes in the package access to the private addRow.
   */
  static LinearLayout addRowTo(GamePointCardInputActivity activity, LinearLayout layout, Context context)
  {
    return activity.addRow(layout, context);
  }

  /**
   * Each guard only creates what is missing, so a second call reuses the existing lists and
   * appends the same entries to them again.
   */
  final void initCardData()
  {
    if (cardForm == null)
      cardForm = new com.dallalio.response.ContractDetailHolder();
    if (cardForm.orderInfo == null)
      cardForm.orderInfo = new OrderInfo();
    if (cardForm.contacts == null)
      cardForm.contacts = new ArrayList();
    if (cardForm.accounts == null)
      cardForm.accounts = new ArrayList();

    // Yields null when the launching intent carries no "GameID" extra; the value is stored
    // unchanged as the trade id.
    String str = getIntent().getStringExtra("GameID");
    cardForm.orderInfo.setTradeId(str);
    cardForm.orderInfo.setUserName("0");

    // First field, "recharge method": contactTel "select" marks it as a dropdown, and its address
    // "充值方式" equals the currency of the two accounts added next.
    Object localObject = new ContactInfo();
    ((ContactInfo)localObject).setContactName("充值方式");
    ((ContactInfo)localObject).setContactTel("select");
    ((ContactInfo)localObject).setContactAddress("充值方式");
    cardForm.contacts.add((ContactInfo) localObject);

    // First-level option: its currency ties it to the first field, its id equals its name, and no
    // balance is set, so hasValue("充值方式") finds no match.
    localObject = new Account();
    ((Account)localObject).setAccountName("包时1");
    ((Account)localObject).setCurrency("充值方式");
    ((Account)localObject).setAccountId("包时1");
    this.cardForm.accounts.add((Account) localObject);

    localObject = new Account();
    ((Account)localObject).setAccountName("包时2");
    ((Account)localObject).setAccountId("包时2");
    ((Account)localObject).setCurrency("充值方式");
    cardForm.accounts.add((Account) localObject);

    // Second field, "recharge amount": its address "包时1" equals the name of the first option above
    // and the currency of the next two accounts.
    localObject = new ContactInfo();
    ((ContactInfo)localObject).setContactName("充值数量");
    ((ContactInfo)localObject).setContactTel("select");
    ((ContactInfo)localObject).setContactAddress("包时1");
    cardForm.contacts.add((ContactInfo) localObject);

    // Second-level options set balance equal to currency, which lets hasValue and hasValueMatching
    // match them; e.g. hasValue("包时1") first succeeds on "1小时" at index 2.
    localObject = new Account();
    ((Account)localObject).setAccountName("1小时");
    ((Account)localObject).setCurrency("包时1");
    ((Account)localObject).setBalance("包时1");
    cardForm.accounts.add((Account) localObject);

    localObject = new Account();
    ((Account)localObject).setAccountName("2小时");
    ((Account)localObject).setCurrency("包时1");
    ((Account)localObject).setBalance("包时1");
    cardForm.accounts.add((Account) localObject);

    localObject = new Account();
    ((Account)localObject).setAccountName("1天");
    ((Account)localObject).setCurrency("包时2");
    ((Account)localObject).setBalance("包时2");
    cardForm.accounts.add((Account) localObject);

    localObject = new Account();
    ((Account)localObject).setAccountName("2天");
    ((Account)localObject).setCurrency("包时2");
    ((Account)localObject).setBalance("包时2");
    cardForm.accounts.add((Account) localObject);
  }

  /**
   * Fixed-width 100dp label that fills the row height (-1), with text aligned right and vertically
   * centred (gravity 21 = 5|16) and drawn in opaque black (0xFF000000).
   */
  final void addLabel(LinearLayout paramLinearLayout, Context paramContext, String paramString)
  {
    TextView localTextView = new TextView(paramContext);
    localTextView.setGravity(21);
    localTextView.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(this, 100.0F), -1));
    localTextView.setText(paramString);
    localTextView.setTextColor(-16777216);
    paramLinearLayout.addView(localTextView);
  }

  /**
   * Static bridge that gives other classes access to the private hasValueMatching.
   */
  static boolean hasChildItems(GamePointCardInputActivity activity, String s, String s1)
  {
    return activity.hasValueMatching(s, s1);
  }

  /**
   * Scans accounts in order and returns true at the first one whose currency equals args and whose
   * balance is non-null. The non-short-circuit & still calls getCurrency().equals on every account
   * it reaches, so each must have a currency. With the data from initCardData, "包时2" matches at
   * index 4 ("1天") and "充值方式" returns false.
   */
  final boolean hasValue(String args)
  {
	boolean hasBalance;
	int i=0;
    for (; i < this.cardForm.accounts.size();i++)
    {
      hasBalance = cardForm.accounts.get(i).getBalance() != null;
      if ((cardForm.accounts.get(i).getCurrency().equals(args)) & (hasBalance)) {
    	  return true;
      }
    }
    return false;
  }

  /**
   * Like hasValue, but the balance must also equal the given value; e.g. ("包时2", "包时2") matches
   * "1天" at index 4, while ("包时1", "包时2") returns false.
   */
  private boolean hasValueMatching(String args,String balance)
  {
	int i=0;
    boolean hasBalance;
    for (; i < this.cardForm.accounts.size();i++)
    {
      hasBalance = this.cardForm.accounts.get(i).getBalance() != null;
      if ((this.cardForm.accounts.get(i).getCurrency().equals(args)) &
        (hasBalance)) {
    	  if ( this.cardForm.accounts.get(i).getBalance().equals(balance) )
    	 return true;
      }
    }
    return false;
  }

  /**
   * Gives each spinner a new listener built on this activity; calling it again replaces the
   * earlier listeners.
   */
  final void bindSpinnerListeners()
  {
    for (int i=0; i < this.spinners.size(); i++)
    {
      Spinner localSpinner = this.spinners.get(i);
      localSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));
    }
  }

  /**
   * Full-width (-1), 1dp-high grey separator line.
   */
  final void addDivider(LinearLayout paramLinearLayout, Context paramContext)
  {
    View localView = new View(paramContext);
    localView.setLayoutParams(new ViewGroup.LayoutParams(-1, DensityUtil.dip2px(this, 1.0F)));
    localView.setBackgroundResource(R.drawable.lightgrey_fill);
    paramLinearLayout.addView(localView);
  }

  /**
   * Wrapping input, 10 ems wide, with 10dp side margins and a 4dp top margin; it is not added to
   * inputViews here, so the caller must keep the returned view.
   */
  final EditText addEditText(LinearLayout paramLinearLayout, Context paramContext)
  {
    EditText localEditText = new EditText(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams.setMargins(DensityUtil.dip2px(this, 10.0F), DensityUtil.dip2px(this, 4.0F), DensityUtil.dip2px(this, 10.0F), 0);
    localEditText.setLayoutParams(localLayoutParams);
    localEditText.setEms(10);
    paramLinearLayout.addView(localEditText);
    return localEditText;
  }

  /**
   * Broadcasts the refresh action; any receivers registered for it elsewhere in the app react to
   * it.
   */
  final void sendRefreshBroadcast()
  {
    Intent localIntent = new Intent("com.nimweb.feeton.refresh");
    sendBroadcast(localIntent);
  }

  /**
   * Same 10dp side margins as addEditText but no top margin; the caller must record the result in
   * spinners for bindSpinnerListeners to reach it.
   */
  final Spinner addSpinner(LinearLayout paramLinearLayout, Context paramContext)
  {
    Spinner localSpinner = new Spinner(paramContext);
    LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
    localLayoutParams.setMargins(DensityUtil.dip2px(this, 10.0F), 0, DensityUtil.dip2px(this, 10.0F), 0);
    localSpinner.setLayoutParams(localLayoutParams);
    paramLinearLayout.addView(localSpinner);
    return localSpinner;
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // The layout must be set before the findViewById calls below, which would otherwise return
    // null.
    setContentView(R.layout.gamepointcard_input_activity);

    this.inputViews = new ArrayList<EditText>();
    this.spinners = new ArrayList<Spinner>();

    this.descText1 = ((TextView)findViewById(R.id.gamebuydessay1));
    this.descText2 = ((TextView)findViewById(R.id.gamebuydessay2));
    this.descText3 = ((TextView)findViewById(R.id.gamebuydessay3));

    this.buySubmitButton = ((Button)findViewById(R.id.gamebuycmd));
    this.backButton = ((Button)findViewById(R.id.gamebuyback));

    this.dynamicContent = ((LinearLayout)findViewById(R.id.gameinput_dynamicContent));

    this.buySubmitButton.setOnClickListener(new SubmitClickListener2(this));
    this.backButton.setOnClickListener(new CancelClickListener3(this));

    // Indeterminate and not cancelable (last argument false), so the user cannot dismiss it while
    // loadTask runs.
    this.loadingDialog= ProgressDialog.show(this, "加载...", "请稍等...", true, false);
    new Thread(this.loadTask).start();
  }
}
