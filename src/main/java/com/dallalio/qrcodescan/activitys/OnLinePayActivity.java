/*
 * Shows a cashier payment request that arrives as JSON in the "msg" extra and lets the user pay it
 * from their balance. onCreate parses the JSON into order fields, binds and fills the views,
 * including a QR image built from the same JSON, and then calls pay("2") at once. The pay button
 * opens a password dialog, and its confirm listener checks the balance and password before calling
 * pay("4"). ConfirmPaymentTask reports back through PayResultHandler, which dismisses
 * progressDialog and shows the outcome. The helper listeners reach the dialogs, context and
 * payment through package-private fields.
 */
package com.dallalio.qrcodescan.activitys;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.qrcode.QrCodeBuilder;
import com.dallalio.qrcodescan.task.ConfirmPaymentTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描付款Activity
 * 接受JSON数据，type为cashier，data中包含userid、username、serialnum、payment、ordernum、date
 */
public class OnLinePayActivity extends FinishableActivity
{
	private ImageView qrImage;
    private Bitmap qrBitmap;
    private TextView orderNumView;
    private TextView userNameView;
    private TextView serialNumView;
    private TextView dateView;
    private TextView paymentView;
    private Button payButton;
    private Button cancelButton;
    
    Context context;
    
    private String json;
    private String userId;
    private String userName;
    private String serialNum;
    String payment;
    private String orderNum;
    private String orderDate;

    /**
     * Built when the field is initialised, so it already exists when onCreate calls pay. It keeps
     * this activity so it can dismiss progressDialog and finish the screen.
     */
    private Handler handler = new PayResultHandler(this);

    /**
     * Set by showPasswordDialog and dismissed by the cancel, confirm and balance-alert listeners.
     * It stays null until the pay button is first pressed.
     */
    Dialog passwordDialog;

    /**
     * This is only assigned after a correct password, which is why PayResultHandler checks it for
     * null before dismissing it.
     */
    ProgressDialog progressDialog;

    /**
     * Method "2" passes 0 to start2, and every other method, such as "4", passes 1. The task's
     * reply goes to handler.
     */
    final void pay(String method)
    {
        new ConfirmPaymentTask(context, orderNum, method)
                .start2(method.equals("2") ? 0 : 1, handler);
    }

	private void bindViews()
	{
        qrImage = (ImageView) findViewById(R.id.imageView1);
        userNameView = (TextView) findViewById(R.id.textView1);
        orderNumView = (TextView) findViewById(R.id.textView2);
        serialNumView = (TextView) findViewById(R.id.textView3);
        dateView = (TextView) findViewById(R.id.textView4);
        paymentView = (TextView) findViewById(R.id.textView5);
        payButton = (Button) findViewById(R.id.button_pay);
        cancelButton = (Button) findViewById(R.id.button1);
	}
	
	private void fillViews() {
        // Encodes the whole scanned JSON, not just the order number, into a 150 by 150 bitmap.
        // onDestroy recycles this bitmap.
        qrBitmap = new QrCodeBuilder(this, 150, 150, json, "dallalio", "apk_download.png").createBitmap();
        qrImage.setImageBitmap(qrBitmap);
        // The "" + concatenation shows a null field as the text "null" instead of throwing.
        orderNumView.setText("" + orderNum);
        userNameView.setText("" + userName);
        serialNumView.setText("" + serialNum);
        dateView.setText("订单交易时间：" + formatDate());
        paymentView.setText(payment);
        
        cancelButton.setOnClickListener(new PayCloseListener(this));
        payButton.setOnClickListener(new PayPasswordListener(this));
	}
	
	/**
	 * Expects orderDate to start with at least 12 characters laid out as year, month, day, hour
	 * and minute. For example, "abcdefghijkl" becomes "abcd.ef.gh  ij:kl". A null date leaves the
	 * result empty, and a shorter string throws StringIndexOutOfBoundsException.
	 */
	private String formatDate() {
		String y = "";
		if (orderDate != null) {
			y = orderDate.substring(0, 4);
			String m = orderDate.substring(4, 6);
			String d = orderDate.substring(6, 8);
			String h = orderDate.substring(8, 10);
			String min = orderDate.substring(10, 12);
			y = y + "." + m + "." + d + "  " + h + ":" + min;
		}
		return y;
	}

	/**
	 * The fields are set only when type is cashier. getString throws at the first missing key, so
	 * keys read before it stay set and later fields stay null.
	 */
	private void parseOrder() {
		JSONObject obj = null;
		try {
			obj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// 类型为cashier时，获得userid，userName，serialNum，payment，orderNum，date
		try {
			if (obj.getString("type").equals("cashier")) {
				JSONObject data = obj.getJSONObject("data");
				userId = data.getString("userid");
				userName = data.getString("username");
				serialNum = data.getString("serialnum");
				payment = data.getString("payment");
				orderNum = data.getString("ordernum");
				orderDate = data.getString("date");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a new dialog on every call and shows the amount due and the current balance from the
	 * app's user info. The EditText goes to PasswordConfirmListener, which reads it on each press.
	 */
	public void showPasswordDialog()
	{
		View passwordView = LayoutInflater.from(context).inflate(
				R.layout.set_payment_password, null);

		((TextView) passwordView.findViewById(R.id.recharge_money)).setText(payment + "");
		((TextView) passwordView.findViewById(R.id.balance)).setText(DallaLioApp.getInstance().getUserInfo().getBalance() + "");
		EditText passwordET = (EditText)passwordView.findViewById(R.id.payment_password);

		ImageButton okBtn = (ImageButton) passwordView.findViewById(R.id.positive);
		okBtn.setOnClickListener(new PasswordConfirmListener(this, passwordET));

		ImageButton cancelBtn = (ImageButton) passwordView.findViewById(R.id.negative);
		cancelBtn.setOnClickListener(new PasswordDialogDismissListener(this));
		
		// Kept in the field so listeners outside this method can dismiss it.
		passwordDialog = new Dialog(this, R.style.Dialog);
		passwordDialog.setContentView(passwordView);
		passwordDialog.show();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored so the helper listeners and the handler can build dialogs with activity.context.
        context = this;
        
        setContentView(R.layout.online_pay);

        Intent intent = getIntent();
        json = intent.getStringExtra("msg");
        
        // Must run before fillViews, which shows the parsed fields, and before pay, which sends
        // orderNum.
        parseOrder();	//解析json
        
        bindViews();
        fillViews();
        
        // Sends a method "2" confirmation as soon as the screen opens, before any password is
        // entered.
        pay("2");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The checks skip recycling when the bitmap was never created or has already been
		// recycled.
		if (qrBitmap != null && !qrBitmap.isRecycled()) {
			qrBitmap.recycle();
		}
	}
}
