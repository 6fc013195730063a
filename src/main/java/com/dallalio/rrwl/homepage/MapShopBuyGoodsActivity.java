/*
 * Screen for buying goods from a shop: it receives a Product under the "data" extra, whose items
 * are the goods picked in MapShopGoodsActivity, and turns it into a submitted order. onCreate only
 * stores the order, while onStart builds the views and asks ItemsRequest for the goods list, whose
 * result comes back through handler. validateInput checks the three receiver fields, and
 * submitOrder fills the Product with location, user, receiver, total and deadline.
 * buildConfirmView then shows that total, and buildSuccessView broadcasts the success action and
 * shows the order id; showDialog shows either view in a fixed-size dialog.
 */
package com.dallalio.rrwl.homepage;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.util.Logger;
import com.dallalio.rrwl.adapters.ItemSelectAdapter;
import com.dallalio.rrwl.model.Category;
import com.dallalio.rrwl.model.Product;
import com.dallalio.rrwl.model.Shop;
import com.dallalio.rrwl.network.ItemsRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class MapShopBuyGoodsActivity extends FinishableActivity {

    Context context;

    private Button submitButton;

    EditText receiverAddressEdit, receiverNameEdit, receiverPhoneEdit;

    private CheckBox invoiceCheck;

    Spinner timeLimitSpinner;

    /**
     * Time limits in hours offered by the spinner: eleven choices from 0.1 to 10.
     */
    static final String[] TIME_LIMIT_OPTIONS = new String[] { "0.1", "0.2", "0.3", "0.4",
        "0.5", "1", "1.5", "2", "3", "5", "10", };

    private android.widget.ArrayAdapter timeAdapter;

    /**
     * Index passed to ItemsRequest.load in loadOrderInfo; no shown code changes it from 0.
     */
    int orderIndex = 0;

    /**
     * Mode value handed to ItemSelectAdapter when initViews builds the goods list adapter.
     */
    int modeOne = 1;

    int modeTwo = 2;

    /**
     * Gets the ItemsRequest result and is also passed to the goods adapter.
     */
    Handler handler = new MapShopBuyGoodsMessageHandler(this);

    ItemSelectAdapter goodsAdapter;

    private ListView goodsListView;

    /**
     * Dialog most recently created by showDialog.
     */
    AlertDialog dialog;

    /**
     * Order from the "data" extra; submitOrder writes into it, and computeTotal and
     * buildConfirmView read from it.
     */
    Product order;

    ArrayList<Category> goodsList;

    /**
     * Time limit in hours, read by currentTimeString for the deadline and by buildConfirmView for
     * display.
     */
    float hours;

    ProgressDialog progressDialog;

    /**
     * Sends the action that MapShopGoodsDetailsActivity registers a receiver for, then inflates
     * the success layout with no parent, showing the given order id and wiring its right button to
     * the cancel listener.
     */
    View buildSuccessView(String id) {
        Intent intent = new Intent();
        intent.setAction("com.dallalio.rrwl.buygoods.success");
        sendBroadcast(intent);
        View view = LayoutInflater.from(context).inflate(
                R.layout.buy_goods_success, null);
        TextView leftText = (TextView) view.findViewById(R.id.left_text_view);
        leftText.setText("您此次交易订单号为:" + id);
        Button cancel = (Button) view.findViewById(R.id.right_button);
        cancel.setOnClickListener(new MapShopBuyGoodsCancelListener(this));
        return view;
    }

    void showDialog(View contentView) {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window content is replaced, because AlertDialog installs
        // its own content when first shown and would overwrite a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(contentView);
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        float density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        p.x = 0; // 新位置X坐标
        p.y = 0; // 新位置Y坐标
        // Converts 200 by 300 dp to pixels, with +0.5 rounding to nearest; at density 1.5 the
        // height is 300.5 → 300 and the width 450.5 → 450.
        p.height = (int) (200 * density + 0.5f); // 高度
        p.width = (int) (300 * density + 0.5f);
        Logger.info("width = " + p.width);

        dialog.getWindow().setAttributes(p); // 设置生效
    }

    /**
     * Called from onStart, so the adapters, spinner and listeners are rebuilt every time the
     * activity starts.
     */
    private void initViews() {
        Button backBtn = (Button) findViewById(R.id.back_button);
        backBtn.setOnClickListener(new MapShopBuyGoodsFinishListener(this));
        goodsListView = (ListView) findViewById(R.id.goods_list_view);
        goodsAdapter = new ItemSelectAdapter(context, goodsList, modeOne,
                handler);
        goodsListView.setAdapter(goodsAdapter);
        receiverAddressEdit = (EditText) findViewById(R.id.receiver_info_address_edit);
        receiverNameEdit = (EditText) findViewById(R.id.receiver_info_name_edit);
        receiverPhoneEdit = (EditText) findViewById(R.id.receiver_info_phone_edit);
        invoiceCheck = (CheckBox) findViewById(R.id.invoice_info_checkbox);
        timeLimitSpinner = (Spinner) findViewById(R.id.spinner);
        timeAdapter = new android.widget.ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, TIME_LIMIT_OPTIONS);
        timeAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        timeLimitSpinner.setAdapter(timeAdapter);
        timeLimitSpinner.setOnItemSelectedListener(new MapShopBuyGoodsItemSelectedListener(this));

        /* 时间限制默认选项 */
        final int defaultIndex = 4;
        // Index 4 of TIME_LIMIT_OPTIONS is "0.5", so the spinner opens at half an hour.
        timeLimitSpinner.setSelection(defaultIndex, true);

        submitButton = (Button) findViewById(R.id.submit_button);
        submitButton.setOnClickListener(new MapShopBuyGoodsSubmitListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_goods_activity);

        context = this;
        /* 传递过来的选中商品列表 */
        Intent intent = getIntent();
        order = (Product) intent.getSerializableExtra("data");
    }

    /**
     * Checks address, then name, then phone; the first empty field gets an alert and false is
     * returned. Only zero length is rejected, so a field holding just spaces passes.
     */
    final boolean validateInput() {
        /* 检查用户输入有效性 */
        if (receiverAddressEdit.getEditableText().toString().length() == 0) {
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("请输入接收人的地址").setPositiveButton("确定", null)
                    .show();
            return false;
        }

        if (receiverNameEdit.getEditableText().toString().length() == 0) {
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("请输入接收人的姓名").setPositiveButton("确定", null)
                    .show();
            return false;
        }

        if (receiverPhoneEdit.getEditableText().toString().length() == 0) {
            new AlertDialog.Builder(context).setTitle("提示")
                    .setMessage("请输入接收人的联系电话").setPositiveButton("确定", null)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both run on every start, so coming back to the activity rebuilds the views and requests
        // the items again.
        initViews();
        loadOrderInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sums price times count over the order items, reading the price from getEmail and the count
     * from getPhone, the fields goBuy in MapShopGoodsActivity fills with the goods price and
     * selected count. Float.toString before BigDecimal keeps the decimal as written, so "2.5" with
     * count "3" adds exactly 7.5. An empty list gives 0, and non-numeric text throws
     * NumberFormatException.
     */
    private float computeTotal() {
        /* 计算订单金额 */
        BigDecimal total = BigDecimal.ZERO;
        for (int index = 0; index < order.getItems().size(); index++) {
            Shop item = (Shop) order.getItems().get(index);
            String sprice = item.getEmail();
            float price = Float.parseFloat(sprice);
            String scount = item.getPhone();
            int count = Integer.parseInt(scount);
            BigDecimal subTotal = new BigDecimal(Float.toString(price))
                    .multiply(BigDecimal.valueOf(count));
            total = total.add(subTotal);
        }
        return total.floatValue();
    }

    private String currentTimeString() {
        /* 截止时间：当前时间加上时限 */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        // Converts hours to milliseconds and truncates to int: 0.5 gives 1,800,000, 10 gives
        // 36,000,000.
        int minutes = (int) (hours*60*60*1000);
        // Deadline is now plus the limit, in the same pattern DateUtil.parseDateTime reads.
        return simpleDateFormat.format(System.currentTimeMillis()+minutes);
    }

    /**
     * LocationHolder.location and the app's user info must be non-null here. The total is stored
     * as the float's text, e.g. "7.5", and the invoice flag becomes "是" or "否" from the checkbox.
     */
    final void submitOrder() {
        /* 填充订单数据 */
        String invoiceinfo = "是";
        if (!invoiceCheck.isChecked()) {
            invoiceinfo = "否";
        }

        order.setEndDate(LocationHolder.location.latitude + "");
        order.setPrice(LocationHolder.location.longitude + "");
        order.setStartDate(DallaLioApp.getInstance().getUserInfo().getUserId());
        order.setId(computeTotal() + "");
        order.setCode(invoiceinfo);
        order.setPhone(DallaLioApp.getInstance().getUserInfo().getPhone());
        order.setContent(DallaLioApp.getInstance().getUserInfo().getName());
        order.setAddress(DallaLioApp.getInstance().getUserInfo().getAddress());
        order.setRegion(receiverAddressEdit.getEditableText().toString());
        order.setEmail(receiverNameEdit.getEditableText().toString());
        order.setCity(receiverPhoneEdit.getEditableText().toString());
        order.setTitle("");
        order.setName(currentTimeString());
    }

    /**
     * Shows order.getId(), which submitOrder fills with the total, so submitOrder must run first
     * for the cost to be current; hours appears as a float, e.g. "时限:0.5小时".
     */
    final View buildConfirmView() {
        /* 确认提交view */
        View view = LayoutInflater.from(context).inflate(
                R.layout.order_confirm_view, null);
        TextView total = (TextView) view.findViewById(R.id.confirm_cost);
        total.setText(order.getId() + "元");
        TextView time = (TextView) view.findViewById(R.id.confirm_time_limit);
        time.setText("时限:" + hours + "小时");
        Button cancel = (Button) view
                .findViewById(R.id.submit_order_cancel_button);
        cancel.setOnClickListener(new MapShopBuyGoodsDismissListener(this));
        Button confirm = (Button) view
                .findViewById(R.id.right_button);
        confirm.setOnClickListener(new MapShopBuyGoodsConfirmListener(this));
        return view;
    }

    /**
     * The result arrives later on handler, not as a return value.
     */
    private void loadOrderInfo() {
        /* 加载商品信息 */
        ItemsRequest request = new ItemsRequest(context);
        request.load(orderIndex, handler);
    }
}
