/*
 * Handles replies to task-detail requests on the details activity and picks a branch by msg.what.
 * The requestIndex reply is decoded into an order, stored on the activity and followed by
 * populate(). The requestRating reply opens Publishingtasks for editing only when the order has no
 * shop entries. The stateSeven reply shows a dialog whose button closes the activity. stateSix
 * sends an AroundNeedRequest for the chosen shop entry.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.OrderNumResult;
import com.dallalio.rrwl.result.ShopDetailResult;
import com.dallalio.rrwl.network.AroundNeedRequest;
import com.dallalio.rrwl.publish.Publishingtasks;
import com.dallalio.util.ZipStringDecoder;

class TaskDetailsHandler extends Handler {

	final OrderShowTaskDetailsActivity activity;
	
	TaskDetailsHandler(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Dismissed before any branch runs, so every reply ends the wait indicator shown by
		// LoadTaskDetailListener or similar callers.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}

		// 订单详情
		if (msg.what == activity.requestIndex) {
			// msg.obj must be a non-null String here, or the cast or indexOf throws.
			String result = (String) msg.obj;
			// A reply starting with "-" is treated as a failed request and only an OK dialog is
			// shown. Anything else is decoded as a payload.
			if (result.indexOf("-") == 0) {
				new AlertDialog.Builder(activity.context)
						.setTitle("")
						.setMessage(
								"")
						.setPositiveButton("确定",	null).show();
			} else {
				// ZipStringDecoder turns the raw reply into JSON text before ResponseParser builds
				// the result object.
				String json = ZipStringDecoder.decode(result);
				ShopDetailResult shopDetailResult = ResponseParser.parseGoodsOrder(json);
				// This return leaves handleMessage entirely, so no later branch runs for this
				// message.
				if (shopDetailResult == null)
					return;
				// Header code "0" means success. Any other code shows the server's message through
				// DialogHelper.
				if (shopDetailResult.header.getCode().equals("0")) {
					activity.order = shopDetailResult.shopDetail;
					activity.populate();
				} else {
					DialogHelper.showDialog(activity.context,
							"", shopDetailResult.header.getMessage(),
							"", null, null, null);
				}
			}
		}
		
		// 订单详情
		if (msg.what == activity.requestRating) {
			// Same decode and parse steps as above, but the result decides whether the task may be
			// edited.
			String result = (String) msg.obj;
			if (result.indexOf("-") == 0) {
				new AlertDialog.Builder(activity.context)
						.setTitle("")
						.setMessage(
								"")
						.setPositiveButton("确定",	null).show();
			} else {
				String json = ZipStringDecoder.decode(result);
				ShopDetailResult shopDetailResult = ResponseParser.parseGoodsOrder(json);
				if (shopDetailResult == null)
					return;
				if (shopDetailResult.header.getCode().equals("0")) {
					// Editing is blocked once any shop entry exists. For example, a list of size 1
					// shows a notice that there are already applicants and editing is not allowed,
					// while a null or empty list opens Publishingtasks.
					if (shopDetailResult.shopDetail.getShopList() != null
							&& shopDetailResult.shopDetail.getShopList().size() > 0) {
						new AlertDialog.Builder(activity.context)
								.setTitle("")
								.setMessage(
										"已经有申请者，不能编辑")
								.setPositiveButton(
										"确定",
										null).show();
					} else {
						Intent intent = new Intent();
						intent.setClass(activity.context,
								Publishingtasks.class);
						// Publishingtasks gets flag=true. requestClose is the request code the
						// activity can match when that screen returns.
						intent.putExtra("flag", true);
						activity.startActivityForResult(intent,
								activity.requestClose);
					}
				} else {
					DialogHelper.showDialog(activity.context,
							"", shopDetailResult.header.getMessage(),
							"", null, null, null);
				}
			}
		}

		// The stateSeven reply is parsed as an OrderNumResult with parseGoodsStock rather than as
		// order details.
		if (msg.what == OrderShowTaskDetailsActivity.stateSeven) {

			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}

			String result = (String) msg.obj;
			if (result.indexOf("-") == 0) {
				// The failure text asks the user to check the network and retry.
				new AlertDialog.Builder(activity.context)
						.setTitle("").setMessage("您的网络不给力，请检查后重试")
						.setPositiveButton("确定",	null).show();
			} else {
				OrderNumResult orderNumResult = ResponseParser
						.parseGoodsStock(ZipStringDecoder.decode(result));
				// Unlike the branches above, a null parse result here shows a dialog instead of
				// returning silently.
				if (orderNumResult == null) {
					new AlertDialog.Builder(activity.context)
							.setTitle("").setMessage("")
							.setPositiveButton("确定",null).show();
				} else if (orderNumResult.header.getCode().equals("0")) {
					// The OK button runs ResultOkFinishListener, which sets RESULT_OK and closes
					// the activity.
					new AlertDialog.Builder(activity.context)
							.setTitle("")
							.setMessage(
									"")
							.setPositiveButton(
									"确定",
									new ResultOkFinishListener(this)).show();

				} else {
					// FinishActivityListener is given to DialogHelper as a callback. It closes the
					// activity without setting a result.
					DialogHelper.showDialog(activity.context,
							"", orderNumResult.header.getMessage(),
							"", null, new FinishActivityListener(this), null);
				}
			}
		}

		// 接受任务的获取订单信息的消息
		if (msg.what == OrderShowTaskDetailsActivity.stateSix) {
			// arg1 holds the shop entry's position and must be within the shop list. That entry's
			// id and the order's banner URL value go into the request, and its reply is handed to
			// messageHandler under stateSix.
			int index = msg.arg1;
			new AroundNeedRequest(activity.context, OrderShowTaskDetailsActivity.order
					.getBannerUrl(), OrderShowTaskDetailsActivity.order.getShopList()
					.get(index).getId())
					.execute(OrderShowTaskDetailsActivity.stateSix,
							activity.messageHandler);
		}
	}
	
}
