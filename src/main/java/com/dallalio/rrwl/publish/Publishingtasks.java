/*
 * Screen for composing a task: the user picks a category, a subcategory and a time span from
 * rateOptions, sets an urgent flag, adds up to three images, and enters price, fee and
 * description. onStart creates the static publishData and, until categories exist, shows a
 * progress dialog and sends a PublishTaskRequest whose reply goes to a PublishingTypeHandler.
 * Images come back through onActivityResult into addImage, which appends each path to
 * publishData's orders list and shows its thumbnail in the matching one of three ImageViews.
 * fillTaskData copies the form into publishData's profile, and fillFromOrder loads an existing
 * order into the form for editing.
 */
package com.dallalio.rrwl.publish;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.bill.FullBillRecord;
import com.dallalio.rrwl.model.Article;
import com.dallalio.rrwl.model.ContactInfo;
import com.dallalio.model.KeyValue;
import com.dallalio.rrwl.model.LabeledCode;
import com.dallalio.rrwl.model.ShopDetail;
import com.dallalio.rrwl.model.UserOrders;
import com.dallalio.rrwl.model.UserProfile;
import com.dallalio.rrwl.network.PublishTaskRequest;
import com.dallalio.rrwl.ordermgr.OrderShowTaskDetailsActivity;
import com.dallalio.rrwl.util.AvatarCache;
import com.dallalio.rrwl.util.DateUtil;
import com.dallalio.util.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * type选择页面
 * 
 */
public class Publishingtasks extends Activity {
  private Button backButton;
  private Spinner subCategorySpinner;
  private Spinner rateSpinner;
  private EditText editText;
  private EditText editText2;
  private EditText editText3;
  ProgressDialog loadingDialog;
  Button addImageButton;
  private Button photoButton;
  Context context;
  Dialog dialog;
  TextView tipText;
  Spinner categorySpinner;
  ArrayAdapter categoryAdapter;
  public ShopDetail orderTask;
  private ArrayAdapter subCategoryAdapter;
  float rate;
  boolean urgent = false;
  CheckBox urgentCheck;
  ArrayList imageViews = new ArrayList();
  private ArrayList bitmaps = new ArrayList();
  /**
   * Deadline spans in hours; formatDeadline converts rate by hours, and selectRate matches an
   * order's span against these values.
   */
  static final String rateOptions[] = new String[] {"0.1", "0.2", "0.3", "0.4", "0.5", "1",
      "1.5", "2", "3", "5", "10"};
  ArrayList<LabeledCode> categories;
  ArrayList categoryItems;
  ArrayList categoryNames = new ArrayList();
  private ArrayList subCategories = new ArrayList();
  private ArrayAdapter rateAdapter;
  /**
   * Static, so other classes can read it; onCreate sets it from the "flag" extra, and true means
   * an existing order is being edited.
   */
  public static boolean editMode = false;
  /**
   * Task being built, shared statically with PublishingtasksActivity, which reads and writes its
   * profile; its orders list holds one KeyValue per added image.
   */
  public static UserOrders publishData;

  /**
   * Resolves a content Uri to a file path through the "_data" column; returns null when the query
   * has no row or no such column.
   */
  public static String getPathFromUri(Uri uri, ContentResolver contentResolver) {
    // Queries only the _data column, which media providers fill with the file's path on disk.
    String[] filePathColumn = {"_data"};
    Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
      if (columnIndex < 0) {
        return null;
      }
      return cursor.getString(columnIndex);
    } finally {
      cursor.close();
    }
  }

  /**
   * Rebuilds subCategories for the category at position: each categoryItems entry whose name
   * equals that category's label adds its address, in list order, so entries (A,x),(B,y),(A,z)
   * give [x,z] for A. Does nothing while categoryItems is still null.
   */
  void loadSubCategories(int position) {
    String category = ((LabeledCode) categories.get(position)).getLabel();
    if (categoryItems != null) {
      if (subCategories == null) {
        subCategories = new ArrayList();
      }
      subCategories.clear();
      for (int i = 0; i < categoryItems.size(); i++) {
        if (category.equals(((ContactInfo) categoryItems.get(i)).getName())) {
          subCategories.add(((ContactInfo) categoryItems.get(i)).getAddress());
        }
      }

      subCategoryAdapter =
          new ArrayAdapter(this, android.R.layout.simple_spinner_item, subCategories);
      subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      subCategorySpinner.setAdapter(subCategoryAdapter);
      subCategoryAdapter.setNotifyOnChange(true);
      // Moves the selection to the first entry of the new list.
      subCategorySpinner.setSelection(0, true);
    }
  }

  /**
   * Shows the image popup menu: with isDelete it offers only delete, for the image at index, plus
   * cancel; otherwise it offers album, camera and cancel.
   */
  void showImageMenu(int index, boolean isDelete) {
    View view = LayoutInflater.from(context).inflate(R.layout.show_image_menu, null);
    Button album = (Button) view.findViewById(R.id.album);
    Button photo = (Button) view.findViewById(R.id.photo);
    Button delete = (Button) view.findViewById(R.id.delete);
    Button cancel = (Button) view.findViewById(R.id.cancel);
    if (isDelete) {
      delete.setVisibility(View.VISIBLE);
      album.setVisibility(View.GONE);
      photo.setVisibility(View.GONE);
    } else {
      delete.setVisibility(View.GONE);
    }

    album.setOnClickListener(new PickFromAlbumClickListener(this));
    photo.setOnClickListener(new TakePhotoClickListener(this));
    delete.setOnClickListener(new RemoveImageClickListener(this, index));

    cancel.setOnClickListener(new DismissDialogClickListener(this));
    showDialog(view);
  }

  private void showDialog(View view) {
    // Content view and size are applied to the window after show(); the size is 300dp square in
    // pixels with rounding, e.g. density 2 gives (int)(600.5) = 600.
    dialog = new Dialog(context, R.style.NoBackGroundActionAlert);
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    dialog.getWindow().setContentView(view);
    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    float density = context.getResources().getDisplayMetrics().density;
    lp.x = 0;
    lp.y = 0;
    lp.height = (int) (300 * density + 0.5f);
    lp.width = (int) (300 * density + 0.5f);
    dialog.getWindow().setAttributes(lp);
    // This later false call overrides the earlier true, so touches outside the window do not close
    // it.
    dialog.setCanceledOnTouchOutside(false);
    dialog.setOnDismissListener(new EmptyDismissListener(this));
  }

  // 在onActivityResult里面获取返回值并且显示到imageview中
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Code 0 takes a picked content Uri from data, code 1 reads the fixed camera file, and code 2
    // closes this screen when the next one reports success.
    switch (requestCode) {
      case 0:
        // Only the presence of data is checked, so a pick that returns no data is skipped.
        if (data != null) {
          String path = getPathFromUri(data.getData(), getContentResolver());
          addImage(path);
        }
        break;

      case 1:
        // 直接保存了图片，只需要简单显示图片就可以了
        Logger.info("onActivityResult ----> data : " + data);
        Logger.info("resultCode = " + resultCode);
        if (resultCode == RESULT_OK) {
          // The photo is read back from the fixed file given by createTempImageFile, not from
          // data.
          String path = createTempImageFile().getAbsolutePath();
          addImage(path);
        }
        break;

      case 2:
        if (resultCode == RESULT_OK) {
          // Passes success on to the activity that started this screen.
          setResult(RESULT_OK);
          finish();
        }
    }

  }

  /**
   * Loads the bitmap at path, shrinks it to a 50 by 100 thumbnail, records path as a KeyValue in
   * publishData's orders and shows it in the slot matching the new count. A load failure shows an
   * alert and adds nothing.
   */
  private void addImage(String path) {
    Bitmap bm = AvatarCache.loadBitmap(path);
    if (bm == null) {
      new AlertDialog.Builder(context).setTitle("提示").setMessage("图片过大，或者路径异常")
          .setPositiveButton("确定", null).show();
    } else {
      // 得到缩略图
      bm = ThumbnailUtils.extractThumbnail(bm, 50, 100);
      if (bm != null) {
        KeyValue value = new KeyValue();
        value.setKey(path);
        value.setValue("任务图片");
        publishData.getOrders().add(value);
        bitmaps.add(bm);
        // The slot index is the new count minus one, e.g. the second image goes to imageViews[1];
        // when the count reaches 3 the add button is hidden.
        int imageCount = publishData.getOrders().size();
        ((ImageView) imageViews.get(imageCount - 1)).setImageBitmap(bm);
        ((ImageView) imageViews.get(imageCount - 1)).setVisibility(View.VISIBLE);
        tipText.setVisibility(View.GONE);

        if (publishData.getOrders().size() == 3) {
          addImageButton.setVisibility(View.GONE);
        }
      }
    }
  }

  /**
   * Binds the three image slots, hidden until filled, the three text fields, the urgent checkbox,
   * the category, subcategory and rate spinners, and the buttons, attaching a listener to each.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reset on each creation because the static flag and task would otherwise keep the previous
    // screen's values.
    setContentView(R.layout.login_page);
    context = this;
    editMode = false;
    publishData = null;

    // Restores the app-wide user record that onSaveInstanceState stored under "tbuser".
    if (savedInstanceState != null) {
      DallaLioApp.getInstance().setUserInfo(
          (FullBillRecord) savedInstanceState.getSerializable("tbuser"));
    }

    if (getIntent() != null) {
      editMode = getIntent().getBooleanExtra("flag", false);
    }
    ImageView view = (ImageView) findViewById(R.id.picFile);
    view.setVisibility(View.GONE);
    imageViews.add(view);
    // 选择图片
    view.setOnClickListener(new PickFirstImageClickListener(this));
    
    view = (ImageView) findViewById(R.id.picFile1);
    view.setVisibility(View.GONE);
    imageViews.add(view);
    view.setOnClickListener(new PickSecondImageClickListener(this));
    
    view = (ImageView) findViewById(R.id.picFile2);
    view.setVisibility(View.GONE);
    imageViews.add(view);
    view.setOnClickListener(new PickThirdImageClickListener(this));
    
    editText = (EditText) findViewById(R.id.et_reg_newpwd);
    editText2 = (EditText) findViewById(R.id.et_reg_repeatpwd);
    editText3 = (EditText) findViewById(R.id.et_reg_email);
    
    urgentCheck = (CheckBox) findViewById(R.id.agreeCheck0);
    urgentCheck.setOnCheckedChangeListener(new ToggleChangeListener(this));
    
    subCategorySpinner = (Spinner) findViewById(R.id.phoneType);
    subCategorySpinner.setOnItemSelectedListener(new IndexSelectListener(this));
    categorySpinner = (Spinner) findViewById(R.id.related_no);
    categorySpinner.setOnItemSelectedListener(new TypeSelectListener(this));
    rateSpinner = (Spinner) findViewById(R.id.companyName);
    rateAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, rateOptions);
    rateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    rateSpinner.setAdapter(rateAdapter);
    rateSpinner.setOnItemSelectedListener(new TimeSelectListener(this));
    rateSpinner.setVisibility(View.VISIBLE);
    // Index 4 is "0.5" in rateOptions, the span selected by default.
    rateSpinner.setSelection(4, true);
    categorySpinner.setVisibility(View.VISIBLE);
    tipText = (TextView) findViewById(R.id.tipText);
    // 提交初始化
    photoButton = (Button) findViewById(R.id.btn_reg_submit);
    photoButton.setOnClickListener(new OpenActivityClickListener(this));

    backButton = (Button) findViewById(R.id.backBtn);
    // 返回提交页面监听事件
    backButton.setOnClickListener(new CloseClickListener(this));
    // 选择图片
    addImageButton = (Button) findViewById(R.id.addImage);
    addImageButton.setOnClickListener(new AddImageClickListener(this));
  }

  /**
   * Creates publishData with an empty profile and empty orders and history lists only when none
   * exists; onCreate nulls it, so each new screen starts a fresh task while a later onStart keeps
   * the current one.
   */
  private void ensureTaskData() {
    if (publishData == null) {
      publishData = new UserOrders();
      UserProfile profile = new UserProfile();
      publishData.setProfile(profile);
      ArrayList values = new ArrayList();
      publishData.setOrders(values);
      ArrayList tasks = new ArrayList();
      publishData.setHistory(tasks);
    }
  }

  /**
   * Checks price, fee and description in that order and stops at the first empty one, showing an
   * alert for it; only the length is tested, so text of spaces passes.
   */
  final boolean validateInputs() {
    if (editText.getText().toString().length() == 0) {
      new AlertDialog.Builder(context).setTitle("提示").setMessage("请输入商品价格")
          .setPositiveButton("确定", null).show();
      return false;
    }

    if (editText2.getText().toString().length() == 0) {
      new AlertDialog.Builder(context).setTitle("提示").setMessage("请输入代购费")
          .setPositiveButton("确定", null).show();
      return false;
    }

    if (editText3.getText().toString().length() == 0) {
      new AlertDialog.Builder(context).setTitle("提示").setMessage("请输入任务描述")
          .setPositiveButton("确定", null).show();
      return false;
    }

    return true;
  }

  /**
   * Copies the form into publishData's profile; categories, subCategories and categoryItems must
   * already be loaded, since the category name and id are looked up by the selected indices.
   */
  final void fillTaskData() {
    UserProfile profile = publishData.getProfile();
    profile.setTaskDescription(editText3.getText().toString());
    profile.setServiceFee(editText2.getText().toString());
    profile.setGoodsPrice(editText.getText().toString());
    profile.setCategoryName(selectedCategoryName());
    profile.setCategoryId(selectedSubCategoryId());
    profile.setDeadline(formatDeadline());
    // Stored as the same text that fillFromOrder compares an order's main info against when
    // reading it back.
    profile.setUrgent(urgent? "是": "否");
  }

  private String formatDeadline() {
    SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
    // Adds rate hours in milliseconds, e.g. rate 1.5 adds 1.5 * 3,600,000 = 5,400,000 ms; the
    // product is cast to int, which holds about 596 hours, above the largest option of 10.
    long deadline = System.currentTimeMillis() + (int) (rate * 60 * 60 * 1000);
    return fmt.format(deadline);
  }

  /**
   * Returns the same fixed file in the external storage root on every call; case 1 of
   * onActivityResult relies on this path staying the same.
   */
  final File createTempImageFile() {
    String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    File dir = new File(new StringBuilder().append(sdcardPath).toString());
    if (!dir.exists()) {
      dir.mkdir();
    }
    File file = new File(dir, "/test.jpg");
    return file;
  }

  /**
   * Recycles each stored thumbnail that is not already recycled, freeing its pixel memory when the
   * screen goes away.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (int i = 0; i < bitmaps.size(); i++) {
      if ((bitmaps.get(i) != null) && !((Bitmap) bitmaps.get(i)).isRecycled()) {
        ((Bitmap) bitmaps.get(i)).recycle();
      }
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the app-wide user record so onCreate can restore it.
    outState.putSerializable("tbuser", DallaLioApp.getInstance().getUserInfo());
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Loads the types only until they have arrived, so returning to the screen does not reload
    // them and, in edit mode, add the order's images again.
    ensureTaskData();
    if (categories == null) {
      showLoading();
    }
  }

  /**
   * The progress dialog is indeterminate and not cancelable, so the user waits until it is
   * dismissed.
   */
  private void showLoading() {
    loadingDialog = ProgressDialog.show(this, "获取数据...", "请等待...", true, false);
    loadData();
  }

  private void loadData() {
    PublishTaskRequest req = new PublishTaskRequest(this);
    // Passes request code 0 and the handler that receives the reply.
    req.request(0, handler);
  }

  private String selectedCategoryName() {
    return ((LabeledCode) categories.get(selectedCategoryIndex)).getLabel();
  }

  /**
   * Indices chosen in the category and subcategory spinners; selectedCategoryName and
   * selectedSubCategoryId read them.
   */
  int selectedCategoryIndex = 0;
  int selectedSubIndex = 0;
  private Handler handler = new PublishingTypeHandler(this);

  /**
   * Finds the categoryItems entry whose name equals the selected category label and whose address
   * equals the selected subcategory, and returns its mobile field as the id, or null if none
   * matches; e.g. entries (A,x,7) and (A,z,9) with A and z selected give 9.
   */
  private String selectedSubCategoryId() {
    String category = ((LabeledCode) categories.get(selectedCategoryIndex)).getLabel();
    String subCategory = (String) subCategories.get(selectedSubIndex);
    for (int i = 0; i < categoryItems.size(); i++) {
      if (category.equals(((ContactInfo) categoryItems.get(i)).getName())
          && subCategory.equals(((ContactInfo) categoryItems.get(i)).getAddress())) {
        return ((ContactInfo) categoryItems.get(i)).getMobile();
      }
    }
    return null;
  }

  /**
   * Copies the order under edit from OrderShowTaskDetailsActivity.order into the form, each text
   * field with the cursor at its end, then the urgent flag, rate, categories, cached images and
   * payment fields. Needs categories and publishData present, since it selects spinner entries and
   * writes the profile.
   */
  final void fillFromOrder() {
    orderTask = OrderShowTaskDetailsActivity.order;
    photoButton.setText("修改需求");
    editText3.setText(orderTask.getLogoUrl());
    editText2.setText(orderTask.getProvince());
    editText.setText(orderTask.getShopTag());
    editText.setSelection(orderTask.getShopTag().length());
    editText2.setSelection(orderTask.getProvince().length());
    editText3.setSelection(orderTask.getLogoUrl().length());

    if (orderTask.getMainInfo().equals("是")) {
      urgent = true;
    } else {
      urgent = false;
    }

    urgentCheck.setChecked(urgent);
    selectRate();
    selectCategories();
    loadImages();
    fillPaymentInfo();
  }

  private void selectRate() {
    // Only a number equal to one of rateOptions selects a rate; otherwise rate and the spinner
    // stay as they were.
    String rateTime = DateUtil.hoursBetween(orderTask.getCity(), orderTask.getDistrict());
    for (int i = 0; i < rateOptions.length; i++) {
      if (Float.parseFloat(rateTime) == Float.parseFloat(rateOptions[i])) {
        // select the option
        rate = Float.parseFloat(rateOptions[i]);
        rateSpinner.setSelection(i, true);
      }
    }
  }

  /**
   * Selects the order's category by name in categoryNames, rebuilds subCategories for it, then
   * selects the order's subcategory; a name that is not found leaves the earlier selection.
   */
  private void selectCategories() {
    String category = orderTask.getAddress();
    String subCategory = orderTask.getTitle();
    for (int i = 0; i < categoryNames.size(); i++) {
      if (category.equals(categoryNames.get(i))) {
        // select the option
        selectedCategoryIndex = i;
        categorySpinner.setSelection(i, true);
      }
    }

    for (int i = 0; i < categoryNames.size(); i++) {
      if (category.equals(categoryNames.get(i))) {
        // select the option
        selectedCategoryIndex = i;
        categorySpinner.setSelection(i, true);
        // Must run before the subcategory search below, since it replaces subCategories and resets
        // that spinner to its first entry.
        loadSubCategories(i);
      }
    }

    for (int i = 0; i < subCategories.size(); i++) {
      if (subCategory.equals(subCategories.get(i))) {
        // select the option
        selectedSubIndex = i;
        subCategorySpinner.setSelection(i, true);
      }
    }
  }

  /**
   * Re-adds the order's images from the local avatar cache: each Article's footer gives a file
   * name after its last slash, e.g. a footer ending "/p/a.jpg" gives "a.jpg"; images not in the
   * cache are skipped.
   */
  private void loadImages() {
    ArrayList images = orderTask.getTagList();
    if ((images != null) && (images.size() > 0)) {
      for (int i = 0; i < images.size(); i++) {
        String url = ((Article) images.get(i)).getFooter();
        String file = url.substring(url.lastIndexOf("/") + 1, url.length());
        boolean cached = AvatarCache.isCached(file, AvatarCache.imageDir);
        if (cached) {
          addImage(AvatarCache.imageDir + "/" + file);
        }
      }
    }
  }

  /**
   * Copies six order fields into publishData's profile; zip code, company and position are the
   * profile fields that PublishingtasksActivity.fillTaskFields later sets from its goods cost, fee
   * and note inputs.
   */
  private void fillPaymentInfo() {
    UserProfile profile = publishData.getProfile();
    profile.setZipCode(orderTask.getOpenHours());
    profile.setCompany(orderTask.getLongitude());
    profile.setPosition(orderTask.getPhone());
    profile.setCover(orderTask.getCover());
    profile.setBannerUrl(orderTask.getBannerUrl());
    profile.setCategory(orderTask.getCategory());
  }
}
