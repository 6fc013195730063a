/*
 * Shows one existing shared bet, passed in as JSON, and lets the user buy some of its remaining
 * shares. onCreate parses the syndicate first and then binds views, because bindViews fills every
 * field from it and attaches the click listeners only when it exists. The buy count lives in an
 * EditText that the plus/minus buttons keep between 0 and the remaining shares. showConfirmPopup
 * and submitBuy apply the same checks; the popup asks for a password, requestWithPassword sends it
 * as a login request, and submitBuy sends a non-owner SyndicateBetRequest that reuses the scheme's
 * tickets and terms.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.ViewUtils;
import com.dallalio.order.BetOrder;
import com.dallalio.order.SyndicateInfoResponse;
import com.dallalio.request2.LoginRequest;
import com.dallalio.request2.SyndicateBetRequest;
import com.dallalio.request2.SyndicateInfo;
import com.dallalio.request2.TicketItem;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryPartnerDetailActivity extends FinishableActivity {
	

	Handler handler = new PartnerDetailHandler(this);

	/**
	 * 上一个页面传递过来的消息
	 */
	SyndicateInfoResponse syndicate;
	
	/**
	 * 加载上一个页面传递过来的消息
	 */
	void loadSyndicate() {

		// syndicate is never null after this method; if the extra is missing or the JSON fails to
		// parse, it keeps whatever parse managed to fill.
		syndicate = new SyndicateInfoResponse();
		
		if (getIntent() != null && 
				getIntent().getExtras() != null) {
			
			String json = getIntent().getStringExtra("syndicates");

			try {
				JSONObject object = new JSONObject(json);
				syndicate.parse(object);
			} catch (JSONException e) {
				// 解析JSON出错
				e.printStackTrace();
			}
		}
	}
	
	void adjustBuyCount(boolean add) {
		
		// Steps the entered count by one; the new value is written only if it stays within
		// 0..remainPortionNum, so with 3 shares left a plus press at 3 does nothing.
		int buyCount = ViewUtils.getEditTextInt(this, R.id.buy_count_input) + (add ? 1 : (-1));
		
		if (this.syndicate != null) {
			
			if (this.syndicate.remainPortionNum >= buyCount && buyCount >= 0) {
				ViewUtils.setEditText(this, R.id.buy_count_input, buyCount + "");
				// Moves the cursor to the end so further typing appends.
				this.buyCountEdit.setSelection(this.buyCountEdit.getText().length());
			}
		}
	}

	TextView lotteryNameView;
	TextView planTitleView;
	TextView syndicateIdView;
	TextView creatorView;
	 
	TextView winCountView;
	TextView drawCountView;
	TextView createTimeView;
	 
	TextView totalMoneyView;
	TextView totalSharesView;
	TextView guaranteeSharesView;
	
	TextView perShareView;
	TextView remainingSharesView;
	TextView commissionView;
	
	EditText buyCountEdit;
	
	ProgressBar progressBar;
	
	View popupView;

	/**
	 * 加载并显示各个控件上的数据值
	 */
	void bindViews() {
		
		lotteryNameView = (TextView) findViewById(R.id.lottery_name_value);
		planTitleView = (TextView) findViewById(R.id.plan_title_view);
		
		syndicateIdView = (TextView) findViewById(R.id.plan_number_value);
		creatorView = (TextView) findViewById(R.id.creator_name_value);
		winCountView = (TextView) findViewById(R.id.wining_count_value);
		drawCountView = (TextView) findViewById(R.id.draw_issues_value);
		
		createTimeView = (TextView) findViewById(R.id.creation_time_value);
		totalMoneyView = (TextView) findViewById(R.id.plan_amount_view);
		totalSharesView = (TextView) findViewById(R.id.plan_count_value);
		guaranteeSharesView = (TextView) findViewById(R.id.plan_guarantee_value);
		
		perShareView = (TextView) findViewById(R.id.share_amount_value);
		remainingSharesView = (TextView) findViewById(R.id.share_remain_value);
		commissionView = (TextView) findViewById(R.id.commission_ratio_value);
	    
		buyCountEdit = (EditText) findViewById(R.id.buy_count_input);
	    
	    popupView = findViewById(R.id.popup);
	    
		progressBar  = (ProgressBar) findViewById(R.id.pb_play);

		if (this.syndicate != null) {

			StringBuffer stringBuffer = new StringBuffer();
			
			lotteryNameView.setText(
					AppManager.getInstance().getConfig().getName(this.syndicate.lotteryId));
			planTitleView.setText(String.format("第%s合买方案", this.syndicate.issue));

			syndicateIdView.setText(this.syndicate.syndicateId);
			
			creatorView.setText(this.syndicate.userName);
			winCountView.setText(this.syndicate.userSyndicateDashBoard.totalAwardTimes + "");
			drawCountView.setText(this.syndicate.userSyndicateDashBoard.totalAwardAmount + "");

			// Splits a compact time string by inserting from the highest index down, so earlier
			// positions are not shifted. The result is 4 characters, '-', 2, '-', 2, ' ', 2, ':',
			// 2, ':', then the rest. The string must have at least 12 characters.
			stringBuffer.append(this.syndicate.startTime);
			stringBuffer.insert(12, ':');
			stringBuffer.insert(10, ':');
			stringBuffer.insert(8, ' ');
			stringBuffer.insert(6, '-');
			stringBuffer.insert(4, '-');

			this.createTimeView.setText(stringBuffer.toString());
			
			totalMoneyView.setText("总金额:" + this.syndicate.totalAmount);
			totalSharesView.setText("总份数:" + this.syndicate.divPortionNum);
			guaranteeSharesView.setText("保底份数:" + this.syndicate.guarPortionNum);

			perShareView.setText("每份金额:" + this.syndicate.unitAmount);
			remainingSharesView.setText("剩下份数:" + this.syndicate.remainPortionNum);

			commissionView.setText("中奖佣金:" + this.syndicate.commission + "%");
			
			// Defaults the buy count to 1, or to 0 when nothing is left; setSelection(1) then
			// places the cursor after that one digit.
			if (this.syndicate.remainPortionNum == 0) {
				buyCountEdit.setText("0");
			} else {
				buyCountEdit.setText("1");
			}
			buyCountEdit.setSelection(1);
			
			// 进度 = 100 - 剩余份数 * 100 / 总份数
			int portion = 100 - (this.syndicate.divPortionNum == 0 ? 0
					: (this.syndicate.remainPortionNum * 100 / this.syndicate.divPortionNum));
			if (portion > 100)
				portion = 100;
			
			if (progressBar != null) {
				progressBar.setMax(100);
				progressBar.setProgress(portion);
			}
			
			ViewUtils.setTextView(this, R.id.plan_progress_value, portion + "%");
			
			PartnerDetailClickListener listener = new PartnerDetailClickListener(this);

			ViewUtils.setOnClickListener(this, R.id.Button_Back, listener);
			ViewUtils.setOnClickListener(this, R.id.Button_Minus, listener);
			ViewUtils.setOnClickListener(this, R.id.Button_Plus, listener);
			ViewUtils.setOnClickListener(this, R.id.Button2_Submit, listener);
			ViewUtils.setOnClickListener(this, R.id.EditText_Count, listener);

			// Lists the scheme's own tickets below the details.
			ViewUtils.setAdapter(this, R.id.record_details, new RecordListAdapter(this, syndicate.tickets));
		}
	}
	
	void refreshBuyCountText() {
		
		if (this.syndicate != null) {
			
			if (this.syndicate.remainPortionNum >= 0) {
				// Fills the input with every remaining share, skipping negative counts.
				ViewUtils.setEditText(this, R.id.buy_count_input, this.syndicate.remainPortionNum + "");
			}
		}
	}
	
	/**
	 * 用户提交数据请求合买，根据表单填写的购买份数，这里需要首先检测
	 * 用户的输入是否合乎规则，然后再构造服务器提交消息
	 */
	void submitBuy() {
		
		// 首先需要检测，是否剩余份数成为了０
		if (this.syndicate.remainPortionNum <= 0) {
			ViewUtils.showMessage(this, "抱歉，没有剩余份数可以参与合买");
			return ;
		}
		
		// 然后需要检测输入的数字是否合法
		int buyCount = ViewUtils.getEditTextInt(this, R.id.buy_count_input);
		
		// Counts above the remaining shares are rejected first, then zero or negative counts.
		if (syndicate == null || syndicate.remainPortionNum < buyCount) {
			ViewUtils.showMessage(this, "抱歉，购买份数大于剩余份数");
			return ;
		} else  if (buyCount <= 0) {
			ViewUtils.showMessage(this, "抱歉，请输入合适的合买份数");
			return ;
		}

		// 后续就是构造传递数据了
		SyndicateBetRequest request = new SyndicateBetRequest();

		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		
		request.userId = AppManager.getInstance().getConfig().getUserId();
		request.userName = AppManager.getInstance().getConfig().getUserName();
		request.transCode = "101";
		request.lotteryId = syndicate.lotteryId + "";
		request.issue = syndicate.issue;

		// The joiner's request repeats every ticket of the scheme, each keeping its own multiple
		// and issue.
		request.tickets = new TicketItem[syndicate.tickets.length];
		
		for (int i = 0; i < syndicate.tickets.length; ++i) {

			BetOrder betOrder = syndicate.tickets[i];
			
			request.tickets[i] = new TicketItem();

			request.tickets[i].addType       = "0";
			request.tickets[i].investCode    = betOrder.investCode;
			request.tickets[i].investCount   = betOrder.investCount;
			// Joiners buy the owner's tickets at the scheme's multiple. Their payment comes from the
			// share count, not from the ticket values.
			request.tickets[i].timesCount    = betOrder.timesCount;
			
			request.tickets[i].lotterySaleId = betOrder.lotterySaleId;

			request.tickets[i].investValue = request.tickets[i].investCount * request.tickets[i].timesCount * 2;
			request.tickets[i].orderNo  = "";
			request.tickets[i].ticketId = "";
			
			request.tickets[i].issue = betOrder.issue;
		}
		
		request.buyMethod   = 2;
		request.ticketsNum  = syndicate.tickets.length;
		
		request.syndicateInfo = new SyndicateInfo();
		
		request.syndicateInfo.syndicateId = syndicate.syndicateId;
		// Marks this request as joining an existing syndicate under its id, not creating one.
		request.syndicateInfo.isSyndicateOwner = false;
		request.syndicateInfo.declaration    = "";
		request.syndicateInfo.commission = syndicate.commission;
		request.syndicateInfo.divPortionNum = syndicate.divPortionNum;
		// Only the buyer's share count is new; the total shares, guarantee, commission, amounts
		// and times are copied from the scheme.
		request.syndicateInfo.declarePortionNum = buyCount;
		request.syndicateInfo.guarPortionNum = syndicate.guarPortionNum;
		
		request.syndicateInfo.isSecrecy  = true;
		request.syndicateInfo.secrecyLevel = 0;
		
		String curTime = AppConfig.currentTime();
		request.syndicateInfo.publicTime = curTime;
		
		request.syndicateInfo.unitAmount  = syndicate.unitAmount;
		request.syndicateInfo.totalAmount = syndicate.totalAmount;
		request.syndicateInfo.startTime   = syndicate.startTime;
		request.syndicateInfo.endTime     = syndicate.endTime;
		
		// 需要支付的金额 = 每份金额 × 认购份数
		request.payAmount = request.syndicateInfo.unitAmount * request.syndicateInfo.declarePortionNum;

		// Uses the server time received with the syndicate instead of the device clock.
		request.timestamp = syndicate.systemTime;
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		
		AppManager.getInstance().getStorage().sendRequest(2, request, new PartnerDetailCallback(this), null);
	}
	
	/**
	 * 用户点开下注按钮，显示弹出窗口，询问用户的支付密码，并执行支付动作
	 */
	void showConfirmPopup() {

		// Applies the same checks as submitBuy before the popup opens, so an invalid count never
		// reaches the password step.
		if (this.syndicate.remainPortionNum <= 0) {
			ViewUtils.showMessage(this, "抱歉，没有剩余份数可以参与合买");
			return ;
		}
		
		int buyCount = ViewUtils.getEditTextInt(this, R.id.buy_count_input);
		
		if (syndicate == null || syndicate.remainPortionNum < buyCount) {
			ViewUtils.showMessage(this, "抱歉，购买份数大于剩余份数");
			return ;
		} else  if (buyCount <= 0) {
			ViewUtils.showMessage(this, "抱歉，请输入合适的合买份数");
			return ;
		}

		// 完整性检测通过之后，显示对话框，要求用户输入支付密码
		if (popupView != null) {
			popupView.setVisibility(View.VISIBLE);
		}
		
		// The caption amount is shares × price per share, matching the payAmount that submitBuy
		// computes.
		int totalAmount = buyCount * syndicate.unitAmount;

		// 弹出来之后，要设置按钮的响应事件
		PartnerDetailButtonListener listener = new PartnerDetailButtonListener(this);
		ViewUtils.setViewOnClickListener(popupView, R.id.Button2_Submit, listener);
		ViewUtils.setViewOnClickListener(popupView, R.id.ImageView_Cancel, listener);

		// 初始化密码输入框
		ViewUtils.requestFocus(this, R.id.popup_password_value);
		ViewUtils.setTextView(this, R.id.popup_password_value, "");
		ViewUtils.moveCursorToEnd(this, R.id.popup_password_value);
		
		ViewUtils.setTextView(
				this, R.id.popup_caption, 
				String.format(getResources().getString(R.string.partner_pay_fmt), totalAmount));
	}
	
	/**
	 * 接受用户在对话框输入的密码
	 * @return
	 */
	String getDialogText() {
		return ViewUtils.getEditTextValue(this, R.id.popup_password_value);
	}

	String pendingText = null;
	
	/**
	 * 对话框按钮处理部分
	 * 用户点击了对话框输入框，点击了确认按钮
	 */
	void requestWithPassword() {

		LoginRequest request = new LoginRequest();
		
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		
		request.userId = AppManager.getInstance().getConfig().getUserId();
		request.userPwd = getDialogText();
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		
		// The password check goes out under request code 8, with PartnerDetailPayCallback handling
		// the reply.
		AppManager.getInstance().getStorage().sendRequest(8, 
														  request, new PartnerDetailPayCallback(this), null);
	}

	@Override
	public void onBackPressed() {
		// 在对话框显示的状态下，需要拦截返回键的处理
		if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
			// Back hides the visible popup instead of closing the page.
			popupView.setVisibility(View.INVISIBLE);
		} else {
			// 如果对话框未显示，按照原路执行
			super.onBackPressed();
		}
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);

		// 加载普通的资源文件
		setContentView(R.layout.partner_detail_view);
		
		// 加载上一个页面传递过来的消息
		loadSyndicate();
		// Has to run after loadSyndicate, because every field and listener is filled from
		// syndicate.
		bindViews();
	}
}
