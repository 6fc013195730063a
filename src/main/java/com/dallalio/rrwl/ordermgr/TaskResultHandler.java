/*
 * Handles the server's answers to the cancel, refuse, appraise and accept actions on the task
 * details screen, keyed by stateThree to stateSix in msg.what. Each branch treats a reply starting
 * with "-" as a failed request. Otherwise it decodes the reply with ZipStringDecoder and parses it
 * with ResponseParser.parseResponse. Header code "0" shows a success dialog whose OK button sets
 * RESULT_OK and closes the activity; any other code shows the server message and leaves the screen
 * open.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.util.ZipStringDecoder;

class TaskResultHandler  extends Handler {

	/**
	 * The success listeners reach the activity through this field rather than holding it
	 * themselves.
	 */
	final OrderShowTaskDetailsActivity activity;

	TaskResultHandler(OrderShowTaskDetailsActivity paramOrderShowTaskDetailsActivity) {
		this.activity = paramOrderShowTaskDetailsActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {

		// 取消任务
		if (msg.what == OrderShowTaskDetailsActivity.stateThree) {
			// msg.obj must be a non-null String, or the cast or indexOf throws.
			String result3 = (String) msg.obj;
			// On a leading "-" the dialog's OK button has no listener, so the user stays on the
			// details screen.
			if (result3.indexOf("-") == 0) {
				new AlertDialog.Builder(activity.context)
						.setTitle("")
						.setMessage(
								"")
						.setPositiveButton("确定",	null).show();
			} else {
				String json = ZipStringDecoder.decode(result3);
				ArrearsHolder rspData = ResponseParser
						.parseResponse(json);
				// A null parse result returns from handleMessage with no dialog at all.
				if (rspData == null)
					return;
				if (rspData.header.getCode().equals("0")) {
					// The success text says the task was cancelled. CancelSuccessListener closes
					// the activity with RESULT_OK on OK.
					new AlertDialog.Builder(activity.context)
							.setTitle("")
							.setMessage("任务取消成功")
							.setPositiveButton(
									"确定",
									new CancelSuccessListener(this)).show();
				} else {
					// The server's own message is shown, and the activity stays open for another
					// try.
					DialogHelper.showDialog(activity.context,
							"", rspData.header.getMessage(),
							"", null, null, null);
				}
			}
		}

		// 拒签任务
		if (msg.what == OrderShowTaskDetailsActivity.stateFour) {
			// Same flow as the cancel branch, for the reply to a REFUSEDSIGNTASK request sent by
			// RefuseTaskListener.
			String result4 = (String) msg.obj;
			if (result4.indexOf("-") == 0) {
				new AlertDialog.Builder(activity.context)
						.setTitle("")
						.setMessage(
								"")
						.setPositiveButton("确定",	null).show();
			} else {
				String json = ZipStringDecoder.decode(result4);
				ArrearsHolder rspData = ResponseParser
						.parseResponse(json);
				if (rspData == null)
					return;
				if (rspData.header.getCode().equals("0")) {
					// The success text says the refusal was recorded. RefuseSuccessListener then
					// finishes with RESULT_OK.
					new AlertDialog.Builder(activity.context)
							.setTitle("")
							.setMessage("任务拒签成功")
							.setPositiveButton(
									"确定",
									new RefuseSuccessListener(
											this)).show();
				} else {
					DialogHelper.showDialog(activity.context,
							"", rspData.header.getMessage(),
							"", null, null, null);
				}
			}
		}

		// 评价任务
		if (msg.what == OrderShowTaskDetailsActivity.stateFive) {
			// Same flow, for the reply to the APPRAISALTASK request from AppraisalSubmitListener.
			String result5 = (String) msg.obj;
			if (result5.indexOf("-") == 0) {
				new AlertDialog.Builder(activity.context)
						.setTitle("")
						.setMessage(
								"")
						.setPositiveButton("确定",	null).show();
			} else {
				String json = ZipStringDecoder.decode(result5);
				ArrearsHolder rspData = ResponseParser
						.parseResponse(json);
				if (rspData == null)
					return;
				if (rspData.header.getCode().equals("0")) {
					// The success text says the appraisal succeeded. AppraisalSuccessListener
					// closes the screen with RESULT_OK.
					new AlertDialog.Builder(activity.context)
							.setTitle("")
							.setMessage("任务评价成功")
							.setPositiveButton(
									"确定",
									new AppraisalSuccessListener(this)).show();
				} else {
					DialogHelper.showDialog(activity.context,
							"", rspData.header.getMessage(),
							"", null, null, null);
				}
			}
		}

		// 接受任务
		if (msg.what == OrderShowTaskDetailsActivity.stateSix) {
			// Same flow, for the accept reply.
			String result6 = (String) msg.obj;
			if (result6.indexOf("-") == 0) {
				new AlertDialog.Builder(activity.context)
						.setTitle("")
						.setMessage(
								"")
						.setPositiveButton("确定",	null).show();
			} else {
				String json = ZipStringDecoder.decode(result6);
				ArrearsHolder rspData = ResponseParser
						.parseResponse(json);
				// A null parse result skips the dialogs here rather than returning. Since this is
				// the last branch, the effect is the same: nothing is shown.
				if (rspData != null) {
					if (rspData.header.getCode().equals("0")) {
						// The success text says the task was accepted. AcceptSuccessListener
						// finishes the activity with RESULT_OK.
						new AlertDialog.Builder(activity.context)
								.setTitle("")
								.setMessage("任务接受成功")
								.setPositiveButton(
										"确定",
										new AcceptSuccessListener(
												this)).show();
					} else {
						DialogHelper.showDialog(
								activity.context, "",
								rspData.header.getMessage(),
								"", null, null, null);
					}
				}
			}
		}
	}
	
}
