/*
 * Collects the settings for a new shared (syndicate) lottery bet and sends it to the server.
 * onCreate reads the bet slip JSON, issue and multiple from the launching Intent. showBetSummary
 * derives totalAmount from the slip, and setupSpinnersAndAmounts uses that value to seed the share
 * fields and spinners. confirmPurchase checks the form and opens a password popup, and
 * requestWithPassword sends the entered password as a login request. submitBet turns the slip and
 * form values into a SyndicateBetRequest. The form is read back from the EditTexts on each call,
 * so totalAmount, betList and times are the only cached state that the checks share.
 */
package com.dallalio.activity;

import com.dallalio.R;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;
import com.dallalio.order.DrawInfo;
import com.dallalio.request2.LoginRequest;
import com.dallalio.request2.SyndicateBetRequest;
import com.dallalio.request2.SyndicateInfo;
import com.dallalio.request2.TicketItem;

public class LotteryPartnerActivity extends FinishableActivity {
	
	int lotteryId;
	String issueNo;
	String notifyText;
	/**
	 * Raw bet slip JSON from the Intent; showBetSummary does nothing while this is null, which
	 * leaves betList null and totalAmount 0.
	 */
	String betJson;
	
	Handler handler = new PartnerHandler(this);

	String pendingText = null;
	
	// 投注单信息
	BetSlip betList = null;
	int betCount = 0;
	int issueCount = 1;
	int times = 1;
	/**
	 * Whole cost of the slip, betCount × times × 2; setupSpinnersAndAmounts, the checks and
	 * submitBet all divide or compare against it.
	 */
	int totalAmount = 0;

	/**
	 * 具体执行方法，设置点击响应
	 */
	void bindClickListeners() {
		
		PartnerClickListener listener = new PartnerClickListener(this);

		ViewUtils.setOnClickListener(this, R.id.Button_Back, listener);
		ViewUtils.setOnClickListener(this, R.id.Button_Submit, listener);
		ViewUtils.setOnClickListener(this, R.id.ImageView_RuleButton, listener);
	}
	
	/**
	 * 投注单消息提示
	 */
	TextView notifyView;
	/**
	 * A null notifyText clears the view instead of passing null to Html.fromHtml.
	 */
	void showNotify() {
		if (notifyView != null) {
			if (notifyText == null) {
				notifyView.setText("");
			} else {
				notifyView.setText(Html.fromHtml(notifyText));
			}
		}
	}
	/**
	 * 显示用户当前的投注单：注数、倍数和金额
	 */
	void showBetSummary() {

		if (betJson != null) {
			
			// Rebuilds the slip and count on each call, so calling again after betJson changes
			// replaces the old slip.
			betList = new BetSlip();
			betList.fromJson(betJson);
			betCount = betList.totalCount();
			
			// Each bet costs 2, so 5 bets at 3 times gives 5 × 3 × 2 = 30.
			totalAmount = betCount * times * 2;
			
			String htmlText = String.format(
					"<font color=#ff0000>%d</font><font color=#000>注</font>&nbsp;&nbsp;" +
					"<font color=#ff0000>%d</font><font color=#000>倍</font>&nbsp;&nbsp;" +
					"<font color=#ff0000>%d</font><font color=#000>元</font>&nbsp;&nbsp;"
					, betCount, times, totalAmount);
			TextView textView = (TextView) findViewById(R.id.twi_bet_summary);
			if (textView != null) textView.setText(Html.fromHtml(htmlText));
		}
	}
	
	/**
	 * 初始加载方案中的默认值
	 */
	void setupSpinnersAndAmounts() {
		
		//　默认认购份数为总金额的５％，不足时向上取整
		int decentValue = totalAmount * 5 / 100;
		// Rounds the 5% default up: for 30, 30 × 5 / 100 = 1 and 1 × 20 = 20 < 30, so it becomes
		// 2; for 100 it stays 5 because 5 × 20 is not below 100.
		if ((decentValue * 20) < totalAmount) {
			decentValue += 1;
		}
		
		// 先设置初值，再设置动态文本更新监听器
		ViewUtils.setTextView(this, R.id.twi_partner_amount, "" + totalAmount);
		ViewUtils.addTextWatcher(this, R.id.twi_partner_amount, new PartnerAmountWatcher(this));

		ViewUtils.setTextView(this, R.id.let_public_count, "" + decentValue);
		ViewUtils.addTextWatcher(this, R.id.let_public_count, new PartnerAmountWatcher(this));
		
		ViewUtils.setTextView(this, R.id.let_each_guarantee_amount, "" + 0);
		ViewUtils.addTextWatcher(this, R.id.let_each_guarantee_amount, new PartnerAmountWatcher(this));
		
		// 方案的佣金提成
		modeSpinner = (Spinner) findViewById(R.id.lsi_mode);
		String [] contents = getResources().getStringArray(R.array.mode_names);
		ArrayAdapter<String> modeArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, contents);
		modeArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		modeSpinner.setAdapter(modeArray);
		modeSpinner.setOnItemSelectedListener(new PartnerSelectionListener(this));
		// Starts on the fourth mode entry; getSelectedMode later reads the leading number of the
		// chosen item's text as the commission.
		modeSpinner.setSelection(3);
		modeSpinner.invalidate();
		
		sharingSpinner = (Spinner) findViewById(R.id.lsi_sharing);
		String [] secrets = getResources().getStringArray(R.array.secrecy_names);
		ArrayAdapter<String> secArray = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, secrets);
		secArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sharingSpinner.setAdapter(secArray);
		sharingSpinner.setOnItemSelectedListener(new PartnerSelectionNoopListener(this));
	}
	
	Spinner modeSpinner;
	Spinner sharingSpinner;

	/**
	 * 合买方案，使用整个总金额除以分成价，就是份数
	 * @return
	 */
	int computeSharingAmount() {
		
		// 检测金额的合法性
		int unitAmount = ViewUtils.getEditTextInt(this, R.id.twi_partner_amount);
		// The share-count field must be positive and must divide totalAmount, otherwise 0 is
		// returned and no payment is shown.
		if (unitAmount <= 0 || totalAmount % unitAmount != 0) return 0;
		
		// 计算认购＋保底的金额是否超过了总的份数
		int shareAmount = ViewUtils.getEditTextInt(this, R.id.let_public_count) + 
						ViewUtils.getEditTextInt(this, R.id.let_each_guarantee_amount);
		int shareCount = totalAmount / unitAmount;
		// Subscribed plus guaranteed shares may not exceed the share-count field.
		if (shareAmount > unitAmount) return 0;

		// 都检测完了，返回需要支付的金额
		return shareAmount * shareCount;
	}
	
	/**
	 * 价格说明
	 */
	void showPriceBreakdown() {
		
		// 首先需要检测用户输入的各种金额是否都合法
		int unitAmount = ViewUtils.getEditTextInt(this, R.id.twi_partner_amount);
		// Uses the same checks as computeSharingAmount, and returns leaving the old text in place
		// when the input is invalid.
		if (unitAmount <= 0 || totalAmount % unitAmount != 0) return;

		int publicCount = ViewUtils.getEditTextInt(this, R.id.let_public_count);
		int setupCount = ViewUtils.getEditTextInt(this, R.id.let_each_guarantee_amount);
		
		int shareAmount = publicCount + setupCount;
		int shareCount  = totalAmount / unitAmount;
		if (shareAmount > unitAmount) return;

		// 都合法了，继续填写相关显示数据
		TextView amountView = (TextView) findViewById(R.id.priceTextView);
		
		String htmlText = String.format("<font color=#000>认购</font>" +
				"<font color=#ff0000>%d</font><font color=#000>元+保底</font>" +
				"<font color=#ff0000>%d</font><font color=#000>元=共</font>" +
				"<font color=#ff0000>%d</font><font color=#000>元</font>", 
				publicCount * shareCount, setupCount * shareCount, shareAmount * shareCount);

		amountView.setText(Html.fromHtml(htmlText));
	}
	
	/**
	 * 弹出对话框，执行支付动作
	 */
	View popupView;
	
	/**
	 * 代购协议
	 */
	CheckBox agreeCheckBox;
	TextView agreementLink;
	
	void confirmPurchase() {

		// 合买确认的第一件事是，检测协议是否已经被选中
		if (agreeCheckBox != null && !agreeCheckBox.isChecked()) {
			ViewUtils.showMessage(this, "请确认代购协议");
			return ;
		}
		
		// 检测用户的表单输入是否符合要求
		int totalCount     = getSubscribeCount();
		int guaranteeCount = getGuaranteeCount();
		// totalAmount / totalCount * totalCount equals totalAmount only when the division is
		// exact: 30 with 4 shares gives 7 × 4 = 28 and is rejected.
		if (totalCount <= 0 || totalAmount <= 0 || totalAmount != (totalAmount / totalCount * totalCount)) {
			ViewUtils.showMessage(this, "分成份数必须是大于零，而且能够被金额整除");
			return ;
		}
		else if ((guaranteeCount * 20) < totalCount) {
			ViewUtils.showMessage(this, "发起人至少认购5%");
			return ;
		}
		else if ((guaranteeCount + getExtraCount()) > totalCount) {
			ViewUtils.showMessage(this, "认购与保底份数之和不能超过总份数");
			return ;
		}

		// 检测投注单是否为空
		if (betList == null || betList.size() <= 0) {
			// 出错了，没有获取到投注单？
			return ;
		}

		// 发起合买的操作，与彩种相关
		DrawInfo drawInfo = AppManager.getInstance().getConfig().findItem(this.lotteryId);
		if (drawInfo == null) {
			// 彩种编号错误？
			return ;
		}
		
		// 完整性检测通过之后，显示对话框，要求用户输入支付密码
		if (popupView != null) popupView.setVisibility(View.VISIBLE);
		
		// 弹出来之后，要设置按钮的响应事件
		PartnerButtonListener listener = new PartnerButtonListener(this);
		// The listeners are attached again each time the popup opens; they replace the earlier
		// ones instead of adding to them.
		ViewUtils.setViewOnClickListener(popupView, R.id.Button2_Submit, listener);
		ViewUtils.setViewOnClickListener(popupView, R.id.ImageView_Cancel, listener);

		// 初始化密码输入框
		ViewUtils.requestFocus(this, R.id.popup_password_value);
		ViewUtils.setEditText(this, R.id.popup_password_value, "");
		ViewUtils.moveCursorToEnd(this, R.id.popup_password_value);
		
		// The caption shows the amount from computeSharingAmount, which is 0 if the inputs became
		// invalid.
		ViewUtils.setTextView(
				this, R.id.popup_caption, 
				String.format(getResources().getString(R.string.partner_pay_fmt), computeSharingAmount()));
	}

	/**
	 * 输入的数据部分
	 */
	int getSubscribeCount() {
		// Reads the same field that computeSharingAmount and showPriceBreakdown call unitAmount;
		// submitBet sends it as the total share count.
		return ViewUtils.getEditTextInt(this, R.id.twi_partner_amount);
	}

	int getGuaranteeCount() {
		return ViewUtils.getEditTextInt(this, R.id.let_public_count);
	}

	int getExtraCount() {
		return ViewUtils.getEditTextInt(this, R.id.let_each_guarantee_amount);
	}
	
	int getSelectedMode() {
		// Parses the selected item's text, not its position, so the commission comes from the
		// label in R.array.mode_names.
		return (modeSpinner == null) ? 0 : 
			RandomUtils.parseLeadingInt(
					modeSpinner.getSelectedItem().toString());
	}
	
	int getSelectedPosition() {
		return (sharingSpinner == null) ? 0 : 
			sharingSpinner.getSelectedItemPosition();
	}

	/**
	 * 接受用户在对话框输入的密码
	 * @return
	 */
	String getDialogText() {
		return ViewUtils.getEditTextValue(this, R.id.popup_password_value);
	}
	
	/**
	 * 对话框按钮处理部分
	 * 用户点击了对话框输入框，点击了确认按钮
	 */
	void requestWithPassword() {

		// The login request carries the popup password along with the stored user id and
		// signature; the result goes to PartnerPayCallback under request code 8.
		LoginRequest request = new LoginRequest();
		
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		
		request.userId = AppManager.getInstance().getConfig().getUserId();
		request.userPwd = getDialogText();
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		
		AppManager.getInstance().getStorage().sendRequest(8, 
														  request, new PartnerPayCallback(this), null);
	}
	
	/**
	 * 查看玩法，启动到彩种说明中
	 */
	void openRuleActivity() {
		
		Intent intent = new Intent(this, LotteryRuleActivity.class);
		intent.putExtra("lottery_id", 0);
		
		startActivity(intent);
	}

	/**
	 * 对话框显示时按BACK键，自动隐藏对话框
	 * 响应物理键盘的BACK按键消息
	 */
	@Override
	public void onBackPressed() {
		// 在对话框显示的状态下，需要拦截返回键的处理
		if (popupView != null && popupView.getVisibility() == View.VISIBLE) {
			// While the password popup is visible, Back only hides it and the activity stays open.
			popupView.setVisibility(View.INVISIBLE);
		}
		else {
			// 如果对话框未显示，按照原路执行
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载普通的资源文件
		setContentView(R.layout.partner_view);
		
		// 显示当前的彩种，期号等信息 
		if (getIntent() != null) {
			// Missing extras fall back to lottery 11, one issue and a multiple of 1.
			lotteryId = getIntent().getIntExtra("lottery_id", 11);
			notifyText = getIntent().getStringExtra("notify_text");
			betJson = getIntent().getStringExtra("bet_json");
			
			issueNo = getIntent().getStringExtra("issue_no");
			issueCount = getIntent().getIntExtra("issue_count", 1);
			times = getIntent().getIntExtra("times", 1);
		}

		// 设置页面标题相关字符串
		ViewUtils.setTextView(this, R.id.popup_name, 
							  AppManager.getInstance().getConfig().getName(this.lotteryId));
		ViewUtils.setTextView(this, R.id.let_issue_number, 
							  String.format(getResources().getString(R.string.issue_fmt), this.issueNo));

		notifyView = (TextView) findViewById(R.id.twi_notify);
		
		popupView = findViewById(R.id.popup);
		
		// 初始化协议
		agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
		agreementLink = (TextView) findViewById(R.id.notify_link);
		
		// Underlines the agreement text so it looks like a link.
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); 
		agreementLink.getPaint().setAntiAlias(true);

		// 所有的响应对象，都在第一步设置响应事件
		bindClickListeners();
		
		// 显示本次投注的信息
		showBetSummary();
		
		// 初始加载方案中包含的各个参数默认值
		setupSpinnersAndAmounts();
		showPriceBreakdown();
		
		// 显示通知消息
		showNotify();
	}
	
	/**
	 * 发起合买，构造请求信息发送到服务器
	 */
	void submitBet() {
		
		// 用户的参与份数
		int totalCount = getSubscribeCount();
		int planCount  = getGuaranteeCount();
		
		// 检测用户的表单输入是否符合要求
		if (totalCount <= 0 || totalAmount <= 0 || totalAmount != (totalAmount / totalCount * totalCount)) {
			ViewUtils.showMessage(this, "分成份数必须是大于零，而且能够被金额整除");
			return ;
		}
		else if ((planCount * 20) < totalCount) {
			ViewUtils.showMessage(this, "发起人至少认购5%");
			return ;
		}

		// 检测投注单是否为空
		if (betList == null || betList.size() <= 0) {
			// 出错了，没有获取到投注单？
			return ;
		}

		// 发起合买的操作，与彩种相关
		DrawInfo drawInfo = AppManager.getInstance().getConfig().findItem(this.lotteryId);
		if (drawInfo == null) {
			// 彩种编号错误？
			return ;
		}
		
		// 构造请求信息，发送到服务器
		SyndicateBetRequest request = new SyndicateBetRequest();

		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		
		request.userId        = AppManager.getInstance().getConfig().getUserId();
		request.userName      = AppManager.getInstance().getConfig().getUserName();
		request.transCode     = "101";
		request.lotteryId     = lotteryId + "";
		request.issue         = this.issueNo;

		// One TicketItem per slip entry, in slip order, each priced as count × times × 2.
		request.tickets = new TicketItem[betList.size()];
		
		for (int i = 0; i < betList.size(); ++i) {

			BetItem betItem = betList.getItem(i);
			
			request.tickets[i] = new TicketItem();

			request.tickets[i].addType       = "0";
			
			request.tickets[i].investCode    = betItem.buyText;
			request.tickets[i].investCount   = betItem.count;
			request.tickets[i].timesCount    = times;
			request.tickets[i].lotterySaleId = betItem.saleId + "";

			request.tickets[i].investValue = request.tickets[i].investCount * request.tickets[i].timesCount * 2;
			request.tickets[i].orderNo  = "";
			request.tickets[i].ticketId = "";
			request.tickets[i].issue = this.issueNo;
		}
		
		request.buyMethod   = 2;
		request.ticketsNum  = betList.size();
		
		request.syndicateInfo = new SyndicateInfo();
		
		// The new syndicate's id is the current time in milliseconds.
		request.syndicateInfo.syndicateId = System.currentTimeMillis() + "";
		request.syndicateInfo.isSyndicateOwner = true;
		request.syndicateInfo.declaration    = "";
		request.syndicateInfo.commission = getSelectedMode();
		request.syndicateInfo.divPortionNum = totalCount;
		request.syndicateInfo.declarePortionNum = getGuaranteeCount();
		request.syndicateInfo.guarPortionNum = getExtraCount();
		
		request.syndicateInfo.isSecrecy  = true;
		// The secrecy level is the position of the sharing spinner, not its text.
		request.syndicateInfo.secrecyLevel = getSelectedPosition();
		
		String curTime = AppConfig.currentTime();
		request.syndicateInfo.publicTime = curTime;
		
		// Exact because of the divisibility check above: 30 in 10 shares gives 3 per share.
		request.syndicateInfo.unitAmount  = totalAmount / totalCount;
		request.syndicateInfo.totalAmount = totalAmount;
		request.syndicateInfo.startTime   = curTime;
		// The closing time comes from the lottery's DrawInfo found by lotteryId.
		request.syndicateInfo.endTime     = drawInfo.endTime;
		
		// 需要支付的金额 = 认购＋保底
		request.payAmount = request.syndicateInfo.unitAmount * 
						   (request.syndicateInfo.declarePortionNum + request.syndicateInfo.guarPortionNum);

		AppManager.getInstance().getConfig();
		
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		
		// Sent under request code 2, with the reply handled by PartnerCallback.
		AppManager.getInstance().getStorage().sendRequest(2, request, new PartnerCallback(this), null);
	}
}
