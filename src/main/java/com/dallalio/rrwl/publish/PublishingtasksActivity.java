/*
 * Second step of publishing: collects contact name, phone and address plus goods cost, fee and
 * note, writes them into the profile of Publishingtasks.publishData, and shows confirm and result
 * dialogs. onCreate binds views, prefills from the app-wide user record and, when the "flag" extra
 * is set, from OrderShowTaskDetailsActivity.order, then loads items through ItemsRequest, whose
 * reply goes to an ActivityMessageHandler. createPriceView shows the total of the stored goods
 * price and fee, and createResultView shows the order number or a modification message.
 * Publishingtasks.publishData must be non-null before onCreate, since fillFromUser reads its
 * profile.
 */
package com.dallalio.rrwl.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.rrwl.adapters.ItemSelectAdapter;
import com.dallalio.rrwl.customviews.InnerListView;
import com.dallalio.rrwl.homepage.MapHelper;
import com.dallalio.rrwl.model.Category;
import com.dallalio.rrwl.model.ShopDetail;
import com.dallalio.rrwl.model.UserProfile;
import com.dallalio.rrwl.network.ItemsRequest;
import com.dallalio.rrwl.ordermgr.OrderShowTaskDetailsActivity;
import com.dallalio.rrwl.util.FloatRounding;
import com.dallalio.util.Logger;

import java.util.ArrayList;

public class PublishingtasksActivity extends Activity {
  ProgressDialog loadingDialog;
  private ScrollView scrollView;
  private Button confirmButton;
  private Button cancelButton;
  Context context;

  /**
   * Request codes; requestItems passes loadRequest (0) to ItemsRequest.load.
   */
  int loadRequest = 0;
  int updateRequest = 1;
  int confirmRequest = 2;
  /**
   * Static; set from the "flag" extra, and true when an existing order is being edited.
   */
  public static boolean isFromOrder = false;
  Handler handler = new ActivityMessageHandler(this);
  ItemSelectAdapter itemAdapter;
  Dialog resultDialog;
  EditText contactNameEdit;
  EditText contactPhoneEdit;
  EditText contactAddressEdit;
  EditText goodsCostEdit;
  EditText serviceFeeEdit;
  EditText taskNoteEdit;
  CheckBox agreeCheck;

  ArrayList<Category> items;
  InnerListView itemList;

  /**
   * A null orderNo selects the modification message; otherwise the number is appended to the label
   * text, and the confirm button gets a ConfirmClickListener.
   */
  View createResultView(String orderNo) {
    View view = LayoutInflater.from(context).inflate(R.layout.publicshing_task_result, null);
    TextView text = (TextView) view.findViewById(R.id.resultInfo);
    if (orderNo == null) {
      text.setText("您的订单修改成功");
    } else {
      text.setText("您此次交易订单号为:" + orderNo);
    }

    Button button = (Button) view.findViewById(R.id.confirmButton);
    button.setOnClickListener(new ConfirmClickListener(this));
    return view;
  }

  private void bindViews() {
    contactNameEdit = (EditText) findViewById(R.id.contactName);
    contactPhoneEdit = (EditText) findViewById(R.id.contactPhone);
    contactAddressEdit = (EditText) findViewById(R.id.contactAddress);
    goodsCostEdit = (EditText) findViewById(R.id.goodsCost);
    serviceFeeEdit = (EditText) findViewById(R.id.serviceFee);
    taskNoteEdit = (EditText) findViewById(R.id.taskNote);
    confirmButton = (Button) findViewById(R.id.submitButton);
    cancelButton = (Button) findViewById(R.id.backBtn);
    agreeCheck = (CheckBox) findViewById(R.id.agreeCheck);
    itemList = (InnerListView) findViewById(R.id.item_list);
    scrollView = (ScrollView) findViewById(R.id.scrollView1);
    // Gives the nested list its enclosing ScrollView.
    itemList.setParentScroll(scrollView);
  }

  /**
   * Shows view in an AlertDialog sized 300 by 200 dp in pixels, e.g. density 1.5 gives 450 by 300;
   * the size is set on the window after show().
   */
  void showResultDialog(View view) {
    resultDialog = new AlertDialog.Builder(context).create();
    resultDialog.setCanceledOnTouchOutside(true);
    resultDialog.show();
    resultDialog.getWindow().setContentView(view);
    WindowManager.LayoutParams lp = resultDialog.getWindow().getAttributes();
    float density = context.getResources().getDisplayMetrics().density;
    lp.x = 0;
    lp.y = 0;
    lp.height = (int) (200 * density + 0.5f);
    lp.width = (int) (300 * density + 0.5f);
    Logger.info("width = " + lp.width);
    resultDialog.getWindow().setAttributes(lp);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.point_user);
    context = this;
    if (getIntent() != null) {
      isFromOrder = getIntent().getBooleanExtra("flag", false);
    }

    bindViews();
    // User defaults are filled first, so when editing, the order's values replace them.
    fillFromUser();
    if (isFromOrder) {
      fillFromOrder();
    }
    requestItems();
  }

  /**
   * Fills the six fields from the order under edit, each with the cursor at its end; each getter
   * used here must return non-null, since its length is read.
   */
  private void fillFromOrder() {
    ShopDetail order = OrderShowTaskDetailsActivity.order;
    contactNameEdit.setText(order.getStartTime());
    contactNameEdit.setSelection(order.getStartTime().length());
    contactPhoneEdit.setText(order.getEndTime());
    contactPhoneEdit.setSelection(order.getEndTime().length());
    contactAddressEdit.setText(order.getExtra());
    contactAddressEdit.setSelection(order.getExtra().length());
    goodsCostEdit.setText(order.getOpenHours());
    serviceFeeEdit.setText(order.getLongitude());
    taskNoteEdit.setText(order.getPhone());
    goodsCostEdit.setSelection(order.getOpenHours().length());
    serviceFeeEdit.setSelection(order.getLongitude().length());
    taskNoteEdit.setSelection(order.getPhone().length());
  }

  /**
   * Prefills contact name, phone and address from the app-wide user record, moving the cursor to
   * the end only when a value exists, then attaches the checkbox, cancel and submit listeners.
   */
  private void fillFromUser() {
    contactNameEdit.setText(DallaLioApp.getInstance().getUserInfo().getUnitPrice());
    if (DallaLioApp.getInstance().getUserInfo().getUnitPrice() != null) {
      contactNameEdit.setSelection(DallaLioApp.getInstance().getUserInfo().getUnitPrice().length());
    }

    contactPhoneEdit.setText(DallaLioApp.getInstance().getUserInfo().getExtraInfo());
    if (DallaLioApp.getInstance().getUserInfo().getExtraInfo() != null) {
      contactPhoneEdit.setSelection(DallaLioApp.getInstance().getUserInfo().getExtraInfo().length());
    }

    contactAddressEdit.setText(DallaLioApp.getInstance().getUserInfo().getValidDate());
    if (DallaLioApp.getInstance().getUserInfo().getValidDate() != null) {
      contactAddressEdit.setSelection(DallaLioApp.getInstance().getUserInfo().getValidDate().length());
    }
    Publishingtasks.publishData.getProfile().getZipCode();

    agreeCheck.setOnCheckedChangeListener(new CopySenderCheckListener(this));
    cancelButton.setOnClickListener(new CloseActivityClickListener(this));
    confirmButton.setOnClickListener(new SubmitClickListener(this));
  }

  /**
   * Writes the contact fields, the user's account number, the default map coordinates and the
   * goods cost, fee and note into the profile of publishData.
   */
  final void fillTaskFields() {
    UserProfile profile = Publishingtasks.publishData.getProfile();
    profile.setCity(contactNameEdit.getText().toString());
    profile.setDistrict(contactPhoneEdit.getText().toString());
    profile.setAddress(contactAddressEdit.getText().toString());
    profile.setEducation(DallaLioApp.getInstance().getUserInfo().getAccountNo());
    // Coordinates come from MapHelper.DEFAULT_LATLNG, turned into strings by concatenation.
    profile.setSignature(MapHelper.DEFAULT_LATLNG.latitude + "");
    profile.setHobby(MapHelper.DEFAULT_LATLNG.longitude + "");

    profile.setZipCode(goodsCostEdit.getText().toString());
    profile.setCompany(serviceFeeEdit.getText().toString());
    profile.setPosition(taskNoteEdit.getText().toString());
  }

  /**
   * Adds the goods price and the service fee and rounds to one decimal, e.g. "12.3" plus "5.04"
   * gives 17.3.
   */
  private float computeTotal() {
    String cost = Publishingtasks.publishData.getProfile().getGoodsPrice();
    String fee = Publishingtasks.publishData.getProfile().getServiceFee();
    // Both values are the strings stored by Publishingtasks.fillTaskData; a non-numeric one makes
    // parseFloat throw NumberFormatException.
    float total = Float.parseFloat(cost) + Float.parseFloat(fee);
    return FloatRounding.roundOneDecimal(total);
  }


  /**
   * Builds the confirmation view: the total with a currency suffix, a line splitting it into goods
   * cost and fee, a cancel button that dismisses, and a confirm button handled by
   * ProgressSubmitClickListener.
   */
  final View createPriceView() {
    View view = LayoutInflater.from(context).inflate(R.layout.point_dialog, null);
    TextView actualBillTextView = (TextView) view.findViewById(R.id.totalLabel);
    actualBillTextView.setText(new StringBuilder().append(computeTotal()).append("元").toString());
    TextView distanceTextView = (TextView) view.findViewById(R.id.fee);
    distanceTextView.setText("其中商品成本"
        + Publishingtasks.publishData.getProfile().getGoodsPrice() + "元，代办费用"
        + Publishingtasks.publishData.getProfile().getServiceFee() + "元");
    Button cancelButton = (Button) view.findViewById(R.id.dialog_cancel);
    cancelButton.setOnClickListener(new DismissClickListener(this));
    Button confirmButton = (Button) view.findViewById(R.id.confirmButton);
    confirmButton.setOnClickListener(new ProgressSubmitClickListener(this));
    return view;
  }

  private void requestItems() {
    ItemsRequest pr = new ItemsRequest(context);
    pr.load(loadRequest, handler);
  }

  /**
   * Sets the list height to the dividers between its rows plus a fixed 200 pixels, e.g. 5 items
   * with divider 2 give 2 * 4 + 200 = 208, and sets 10-pixel margins; the layout params must be
   * MarginLayoutParams or the cast throws.
   */
  public void adjustListViewHeight(ListView listView) {
    // 获取ListView对应的Adapter
    ListAdapter listAdapter = listView.getAdapter();
    if (null != listAdapter) {
      ViewGroup.LayoutParams lp = listView.getLayoutParams();
      int divHeight =
          listView.getDividerHeight() * (listView.getAdapter().getCount() - 1)
              + (int) (20 * 10 + 0.5f);
      lp.height = divHeight;
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
      mlp.setMargins(10, 10, 10, 10);
      // 重新设置布局参数
      listView.setLayoutParams(lp);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
