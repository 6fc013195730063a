/*
 * Shows a published task and the actions its state allows. load sends the detail request with a
 * progress dialog up, and the task handler's reply leads to populate, which reads the static
 * order. populate starts one ImageLoadTask per task picture, up to three, and one per applicant,
 * each tagged with its index. It then shows the buttons that fit the status code and whether
 * anyone has applied. The buttons open confirm, rating, refusal or scan flows, whose replies use
 * the state codes declared here.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dallalio.R;
import com.dallalio.rrwl.adapters.InfoListAdapter;
import com.dallalio.rrwl.model.Article;
import com.dallalio.rrwl.model.ShopDetail;
import com.dallalio.rrwl.model.ShopItem;
import com.dallalio.rrwl.network.ImageLoadTask;
import com.dallalio.rrwl.network.OrderDetailRequest;
import com.dallalio.rrwl.util.StatusCodes;

import java.util.ArrayList;

/**
 * A published task's detail (extra "ordernum") with the actions its state allows: edit, delete or
 * cancel, confirm, scan to sign, refuse to sign, appraise, and choosing an applicant. The task
 * shown is kept in the static order, which the publish screens read when the task is edited.
 */
public class OrderShowTaskDetailsActivity extends Activity {
	/**
	 * Static, so it outlives this activity and is what other screens read; populate needs it set
	 * first.
	 */
	public static ShopDetail order;
	/**
	 * stateSix is posted by an applicant row's button with the row in arg1; stateSeven is the code
	 * of the confirm reply.
	 */
	static int stateThree = 3, stateFour = 4, stateFive = 5, stateSix = 6, stateSeven = 7;
	/**
	 * requestIndex is the code of the detail reply; requestClose is the only request code
	 * onActivityResult acts on.
	 */
	int requestIndex = 1, requestRating = 2, requestClose = 8;

	Context context;
	ProgressDialog progressDialog;
	String orderNum;
	Dialog popupDialog;
	String complaintReason = "";
	Handler messageHandler = new TaskResultHandler(this);
	Handler taskHandler = new TaskDetailsHandler(this);
	/**
	 * Every Bitmap in this list is recycled in onDestroy.
	 */
	ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/**
	 * Three slots, so at most three task pictures are shown.
	 */
	ArrayList<ImageView> imageViews = new ArrayList<ImageView>();
	ApplicantListAdapter taskAdapter;
	private TextView infoText;
	private ListView stateList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_task_details_main_layout);
		context = this;
		orderNum = getIntent().getStringExtra("ordernum");
		infoText = (TextView) findViewById(R.id.task_info);
		stateList = (ListView) findViewById(R.id.task_states);
		imageViews.add((ImageView) findViewById(R.id.task_image1));
		imageViews.add((ImageView) findViewById(R.id.task_image2));
		imageViews.add((ImageView) findViewById(R.id.task_image3));
		taskAdapter = new ApplicantListAdapter(this, taskHandler);
		((ListView) findViewById(R.id.task_applicants)).setAdapter(taskAdapter);
		findViewById(R.id.back_button).setOnClickListener(new FinishActivityClickListener(this));
		findViewById(R.id.task_report).setOnClickListener(new PrimaryActionListener(this));
		findViewById(R.id.task_scan).setOnClickListener(new SecondaryActionListener(this));
		findViewById(R.id.task_rating).setOnClickListener(new TertiaryActionListener(this));
		findViewById(R.id.task_accept).setOnClickListener(new QuaternaryActionListener(this));
		findViewById(R.id.task_delete).setOnClickListener(new QuinaryActionListener(this));
		findViewById(R.id.task_cancel).setOnClickListener(new SenaryActionListener(this));
		findViewById(R.id.task_edit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				new AlertDialog.Builder(context).setTitle("提示").setMessage("修改该任务？")
						.setPositiveButton("确定", new LoadTaskDetailListener(OrderShowTaskDetailsActivity.this))
						.setNegativeButton("取消", null).show();
			}
		});
		load();
	}

	private void load() {
		// Not cancelable, so the user cannot dismiss it while the request runs.
		progressDialog = ProgressDialog.show(context, "", "请等待...", true, false);
		new OrderDetailRequest(context, orderNum, "GETTASKDETAIL ").execute(requestIndex, taskHandler);
	}

	/** Shows the loaded order: its fields, states, pictures, applicants and the allowed actions. */
	void populate() {
		infoText.setText(order.getAddress() + "-" + order.getTitle() + "\n" + order.getLogoUrl() + "\n商品价格：" + order.getShopTag()
				+ "元 代购费：" + order.getProvince() + "元\n发布时间：" + order.getDistrict() + "\n时限：" + order.getCity()
				+ "\n联系人：" + order.getStartTime() + " " + order.getEndTime() + " " + order.getExtra() + "\n接收人："
				+ order.getOpenHours() + " " + order.getLongitude() + " " + order.getPhone() + "\n状态：" + order.getScore());
		stateList.setAdapter(new InfoListAdapter(context, order.getGoodsList()));
		ArrayList files = order.getTagList();
		Handler imageHandler = new ImageLoadHandler(this);
		// With five files and three views, i runs 0 to 2; i is the message what, so the handler
		// knows which slot gets the picture.
		for (int i = 0; files != null && i < files.size() && i < imageViews.size(); i++) {
			new ImageLoadTask(((Article) files.get(i)).getFooter()).load(i, imageHandler);
		}
		ArrayList<ShopItem> applicants = order.getShopList();
		taskAdapter.setItems(applicants);
		Handler faceHandler = new ScaledImageHandler(this);
		for (int i = 0; applicants != null && i < applicants.size(); i++) {
			// The applicant's phone field is used as the picture URL, and what is the applicant's
			// row index.
			new ImageLoadTask(applicants.get(i).getPhone()).load(i, faceHandler);
		}
		// Code 6 with no applicants allows edit and delete; code 6 with applicants allows only
		// cancel; code 5 allows accept, scan and report; code 1 allows rating only while sales is
		// "0". Every other code hides all seven buttons.
		int code = StatusCodes.taskStatusCode(order.getScore());
		boolean applied = applicants != null && applicants.size() > 0;
		show(R.id.task_edit, code == 6 && !applied);
		show(R.id.task_delete, code == 6 && !applied);
		show(R.id.task_cancel, code == 6 && applied);
		show(R.id.task_accept, code == 5);
		show(R.id.task_scan, code == 5);
		show(R.id.task_report, code == 5);
		show(R.id.task_rating, code == 1 && "0".equals(order.getSales()));
	}

	/**
	 * Sets visibility in both directions, so a reload after a state change hides buttons that no
	 * longer apply.
	 */
	private void show(int id, boolean visible) {
		findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** The publisher confirms the task done; the reply carries its order number. */
	void submitTask() {
		progressDialog = ProgressDialog.show(context, "", "请等待...", true, false);
		// Sends order.getBannerUrl() as the order number, and the reply arrives under stateSeven.
		new OrderDetailRequest(context, order.getBannerUrl(), "CONFIRMTASK ").execute(stateSeven, taskHandler);
	}

	private void showPopup(View view) {
		popupDialog = new Dialog(context, R.style.NoBackGroundActionAlert);
		popupDialog.setContentView(view);
		// Each popup replaces the previous popupDialog reference.
		popupDialog.setOnDismissListener(new NoOpDismissListener(this));
		popupDialog.show();
	}

	void showReportDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.rrwl_refused_dialog_layout, null);
		((RadioGroup) view.findViewById(R.id.reason_group)).setOnCheckedChangeListener(new ReasonSelectListener(this));
		view.findViewById(R.id.dialog_submit).setOnClickListener(
				new RefuseTaskListener(this, (EditText) view.findViewById(R.id.reason_text)));
		view.findViewById(R.id.dialog_close).setOnClickListener(new DismissDialogListener(this));
		showPopup(view);
	}

	void startScan() {
		startActivity(new Intent(context, com.dallalio.qrcodescan.activitys.QRCodeScanMainActivity.class));
	}

	void showRatingDialog() {
		View view = LayoutInflater.from(context).inflate(R.layout.rrwl_assess_dialog_layout, null);
		view.findViewById(R.id.dialog_submit).setOnClickListener(new AppraisalSubmitListener(this,
				(RatingBar) view.findViewById(R.id.rating1), (RatingBar) view.findViewById(R.id.rating2),
				(RatingBar) view.findViewById(R.id.rating3)));
		view.findViewById(R.id.dialog_close).setOnClickListener(new CloseDialogListener(this));
		showPopup(view);
	}

	void showAcceptDialog() {
		new AlertDialog.Builder(context).setTitle("提示").setMessage("确认任务已经完成？")
				.setPositiveButton("确定", new DialogConfirmListener(this)).setNegativeButton("取消", null).show();
	}

	void showDeleteDialog() {
		new AlertDialog.Builder(context).setTitle("提示").setMessage("删除该任务？")
				.setPositiveButton("确定", new CancelTaskListener(this)).setNegativeButton("取消", null).show();
	}

	void showCancelDialog() {
		new AlertDialog.Builder(context).setTitle("提示").setMessage("已有人申请，确定取消该任务？")
				.setPositiveButton("确定", new CancelTaskListener(this)).setNegativeButton("取消", null).show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes and results are ignored; on a close result this screen passes
		// RESULT_OK to its own caller and reloads.
		if (requestCode == requestClose && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			load();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycled after super.onDestroy, when the views no longer draw them.
		for (Bitmap b : bitmaps) {
			b.recycle();
		}
	}
}
