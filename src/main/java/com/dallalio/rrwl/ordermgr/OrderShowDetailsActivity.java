/*
 * Shows one shop order and runs its changes. load asks for the order detail, and the handler
 * parses the loadMessage reply into populate, which fills the text, goods and state lists and
 * shows the cancel or refuse button that the status allows. Cancelling the order, refusing
 * delivery or deleting one goods line sends a request whose reply comes back as changeMessage. On
 * success the activity sets RESULT_OK and reloads after the user confirms the dialog.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.rrwl.adapters.GoodsListAdapter;
import com.dallalio.rrwl.adapters.InfoListAdapter;
import com.dallalio.rrwl.model.Order;
import com.dallalio.rrwl.model.Record;
import com.dallalio.rrwl.network.DetailRequest;
import com.dallalio.rrwl.network.GoodsRequest;
import com.dallalio.rrwl.network.OrderDetailRequest;
import com.dallalio.rrwl.network.SimpleRequest;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.UserInfoResult;
import com.dallalio.util.ZipStringDecoder;

/**
 * One shop order (extra "ordernum"): its fields, goods and states; while the seller has not
 * accepted it the order or one of its goods can be cancelled, once accepted its delivery refused.
 */
public class OrderShowDetailsActivity extends Activity {
	/**
	 * Public so that other classes holding this handler can post a goods delete with the goods
	 * index in arg1.
	 */
	public static int deleteMessage = 3;
	static final int loadMessage = 1, changeMessage = 2;
	String orderNum;
	/**
	 * Null until the first successful load; the delete branch indexes its items.
	 */
	Record order;
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Deletes one goods line using its own order number, the parent order number and its
			// total price; the reply returns as changeMessage.
			if (msg.what == deleteMessage) {
				Order goods = (Order) order.getItems().get(msg.arg1);
				new DetailRequest(OrderShowDetailsActivity.this, goods.getOrderNo(), orderNum, goods.getTotalPrice())
						.execute(changeMessage, this);
				return;
			}
			String reply = (String) msg.obj;
			// A reply starting with "-" is treated as a network failure before any decoding.
			if (reply.indexOf("-") == 0) {
				alert("您的网络不给力，请检查后重试", null);
				return;
			}
			String xml = ZipStringDecoder.decode(reply);
			if (msg.what == loadMessage) {
				UserInfoResult result = ResponseParser.parseGoodsImage(xml);
				if (result == null) {
					return;
				}
				if (result.header.getCode().equals("0")) {
					populate(result.userInfo);
				} else {
					alert(result.header.getMessage(), null);
				}
			}
			if (msg.what == changeMessage) {
				ArrearsHolder result = ResponseParser.parseResponse(xml);
				if (result == null) {
					return;
				}
				if (result.header.getCode().equals("0")) {
					// Set before the dialog, so the caller sees RESULT_OK even if the user leaves
					// without confirming.
					setResult(RESULT_OK);
					alert("操作成功", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Reloads only after the user confirms, so the screen shows the state
							// the server now holds.
							load();
						}
					});
				} else {
					alert(result.header.getMessage(), null);
				}
			}
		}
	};

	private void alert(String message, DialogInterface.OnClickListener ok) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setPositiveButton("确定", ok).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_order_mgr_details_layout);
		orderNum = getIntent().getStringExtra("ordernum");
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.order_cancel).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Cancels the whole order, not a single goods line.
				new GoodsRequest(OrderShowDetailsActivity.this, orderNum).execute(changeMessage, handler);
			}
		});
		findViewById(R.id.order_refuse).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Sends a fixed refusal reason; the user cannot enter their own.
				new SimpleRequest(OrderShowDetailsActivity.this, orderNum, "延时超长或态度恶劣").execute(changeMessage, handler);
			}
		});
		load();
	}

	void load() {
		// The prefix keeps its trailing space because it is sent as the command word.
		new OrderDetailRequest(this, orderNum, "GETORDERDETAIL ").execute(loadMessage, handler);
	}

	void populate(Record record) {
		order = record;
		((TextView) findViewById(R.id.order_info)).setText("订单号：" + record.getId() + "\n金额：￥" + record.getName() + "\n下单时间："
				+ record.getType() + "\n时限：" + record.getCode() + "\n接收人：" + record.getStatus() + " " + record.getDescription()
				+ " " + record.getStartTime() + "\n状态：" + record.getCreateTime());
		((ListView) findViewById(R.id.order_goods)).setAdapter(new GoodsListAdapter(this, record.getItems(),
				record.getCreateTime(), handler));
		((ListView) findViewById(R.id.order_states)).setAdapter(new InfoListAdapter(this, record.getAttachments()));
		// The status text is mapped to a code: 7 shows cancel, 5 shows refuse, and any other code
		// hides both. Both buttons are set on each populate, so a reload after a change updates
		// them.
		int code = com.dallalio.rrwl.util.StatusCodes.orderStatusCode(record.getCreateTime());
		findViewById(R.id.order_cancel).setVisibility(code == 7 ? View.VISIBLE : View.GONE);
		findViewById(R.id.order_refuse).setVisibility(code == 5 ? View.VISIBLE : View.GONE);
	}
}
