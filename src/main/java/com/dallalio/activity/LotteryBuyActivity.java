/*
 * Shows and pays for a bet slip. onCreate reads the lottery id, issue, notice and slip JSON from
 * the intent, and loadBetList fills the list, merging in a slip that an earlier visit kept in the
 * app config. List edits and the issue-count and multiple inputs feed updateSummary, which shows
 * bets, issues, multiple and price. submitBet validates the order and opens a password overlay.
 * sendQuery sends the entered password in a login request, and sendBuy turns each list row into a
 * ticket of a purchase request; both pass their results to callbacks. onBackPressed either stores
 * the list in the config or clears it, depending on goBackFlag.
 */
package com.dallalio.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.LotteryBets;
import com.dallalio.R;
import com.dallalio.ViewUtils;
import com.dallalio.request2.BetRequest;
import com.dallalio.request2.LoginRequest;
import com.dallalio.request2.TicketItem;

public class LotteryBuyActivity extends FinishableActivity {
	// 服务数据
	int lotteryId;
	String issueNo;
	String notifyText;
	String betJson;
	// 控件
	TextView notifyView;
	ListView betListView;
	View overlayView;
	EditText issueCountInput;
	EditText multipleInput;
	CheckBox keepBetCheckBox;
	CheckBox confirmCheckBox;
	TextView linkText;
	TextView multipleHint;
	BetItem currentBet;
	/**
	 * Set only by exitWithSave; it decides whether onBackPressed keeps the list for the next
	 * visit.
	 */
	Boolean goBackFlag = false;
	// ｜回调句柄
	Handler buyHandler = new MessageDialogHandler(this);
	String pendingText = null;

	void updateNotifyText() {
		if(this.notifyView != null) {
			if(this.notifyText == null) {
				this.notifyView.setText("");
			}
			else {
				this.notifyView.setText(Html.fromHtml(this.notifyText));
			}
		}
	}
	
	/**
	 * Does nothing without the list view or without slip JSON, and then the list gets no adapter.
	 */
	void loadBetList() {
		if(this.betListView != null) {
			// 反序列化
			if(this.betJson == null) {
				return;
			}
	        BetSlip config = new BetSlip();
	        config.fromJson(this.betJson);
			// 显示彩票
	        BetSlip temp = AppManager.getInstance().getConfig().getActivityRef();
	        // 建立适配器
	        OrderListAdapter adapter;
	        // With no stored slip the list is just the new slip. Otherwise the stored slip is the
	        // base and the new one is appended, so bets add up across visits that left through
	        // exitWithSave.
	        if (temp == null) { 
	        	adapter = new OrderListAdapter(this, config, new TicketSelectClickListener(this));
	        }
	        else {
	        	adapter = new OrderListAdapter(this, temp, new TicketSelectClickListener(this));
	        	adapter.appendData(config);
	        }
	        // 设置适配器
			this.betListView.setAdapter(adapter);
		}
	}
	
	/**
	 * Confirm is handled by ConfirmOrderClickListener and cancel by DismissClickListener.
	 */
	void confirmDelete(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认删除吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new ConfirmOrderClickListener(this));
		builder.setNegativeButton("取消", new DismissClickListener(this));
		builder.create().show();
	}
	
	/**
	 * Raising the flag before onBackPressed makes it store the list instead of clearing it.
	 */
	void exitWithSave() {
		this.goBackFlag = true;
		this.onBackPressed();
	}
	
	void addBets() {
		OrderListAdapter adapter;
		BetSlip config;

		if (this.betListView == null) {
			return;
		}
		adapter = (OrderListAdapter) this.betListView.getAdapter();
		if(adapter != null){
			config = adapter.getData();
			// 添加注
			adapter.appendData(LotteryBets.createBets(this.issueNo, this.lotteryId, 1, config.saleId));
			adapter.notifyDataSetChanged();
			this.updateSummary();
		}
	}

	void clearBets() {
		OrderListAdapter adapter;

		if (this.betListView == null) {
			return;
		}
		adapter = (OrderListAdapter) this.betListView.getAdapter();
		if(adapter != null){
			// Items are cleared in place on the adapter's slip, so the list and the summary then
			// show zero bets.
			if(adapter.data != null && adapter.data.items != null) {
				adapter.data.items.clear();
			}
			adapter.notifyDataSetChanged();
			this.updateSummary();
		}
	}
	
	/**
	 * Sends the whole list as JSON to the partner page, with the current issue count and multiple
	 * as "times". Returns early when there is no list or adapter.
	 */
	void openPartnerPage(){

        OrderListAdapter adapter;
        BetSlip config;
        Intent intent;
        String betJson;
		
		if (this.betListView == null) {
			return;
		}
		adapter = (OrderListAdapter) this.betListView.getAdapter();
		if(adapter == null) {
			return;
		}
		// 转换注单
        config = adapter.getData();
        betJson = config.toJson();
        // 跳转页面
        intent = new Intent(this, LotteryPartnerActivity.class);
        intent.putExtra("lottery_id", lotteryId);
		intent.putExtra("notify_text", notifyText);
		intent.putExtra("bet_json", betJson);
        intent.putExtra("issue_no", this.issueNo);
        intent.putExtra("issue_count", this.getIssueCount());
        intent.putExtra("times", this.getMultiple());
        this.startActivity(intent);
	}
	
	void openRulePage() {
		Intent intent = new Intent(this, LotteryRuleActivity.class);
		// The rule page gets lottery id 0, not this screen's id.
		intent.putExtra("lottery_id", 0);
		this.startActivity(intent);
	}

	void submitBet() {
		int betCount;
		int issueCount;
		int multiple;
		int totalValue;
		
		// 投注内容
        if(this.confirmCheckBox != null) {
        	 if(!this.confirmCheckBox.isChecked()) {
        		 this.confirmCheckBox.requestFocus();
        		 return;
    		 }
        }
        betCount = this.getBetCount();
		issueCount = this.getIssueCount();
		multiple = this.getMultiple();
		// 判断追号
		if (!(issueCount > 0 && issueCount < 100)) {
			Toast.makeText(this, "追号最少1期，最多99期", Toast.LENGTH_LONG).show();
			return;
		}
		// 彩种12、88倍数最多10倍
		if(( 12 == lotteryId || 88 == lotteryId ) && !( multiple > 0 && multiple <= 10 )){
			Toast.makeText(this, "倍数最少1倍，最多10倍", Toast.LENGTH_LONG).show();
			return;
		}
		if ( !( multiple > 0 && multiple <= 99 ) ) {
			Toast.makeText(this, "倍数最少1倍，最多99倍", Toast.LENGTH_LONG).show();
			return;
		}
		
		// Each bet costs 2, e.g. 3 bets over 5 issues at multiple 2 give 3 * 2 * 5 * 2 = 60. Zero
		// bets give 0, which is refused.
		totalValue = betCount * 2 * issueCount * multiple;

		if(totalValue <= 0){
			Toast.makeText(this, "您未选择投注彩票", Toast.LENGTH_LONG).show();
			return;
		}
		if(totalValue > 20000) {
			Toast.makeText(this, "单张彩票不能超过2万", Toast.LENGTH_LONG).show();
			return;
		}
		
		// 打开弹窗
		if (this.overlayView != null) {
			this.overlayView.setVisibility(View.VISIBLE);
		}
		// 响应按钮
		PasswordDialogClickListener listener = new PasswordDialogClickListener(this);
		ViewUtils.setViewOnClickListener(this.overlayView, R.id.confirm, listener);
		ViewUtils.setViewOnClickListener(this.overlayView, R.id.cancel, listener);
		// 设置焦点
		ViewUtils.requestFocus(this, R.id.dialog_password);
		ViewUtils.setEditText(this, R.id.dialog_password, "");
		ViewUtils.moveCursorToEnd(this, R.id.dialog_password);
		// 设置标题
		ViewUtils.setTextView(this, R.id.dialog_label,
				String.format(this.getResources().getString(R.string.dialog_text_password), totalValue));
	}
	// 数字统计
	int getBetCount() {
		// Returns 0 without a list view; otherwise returns the adapter's total bet count, which
		// every price uses. getListCount counts rows instead.
		OrderListAdapter adapter;
		
		if (this.betListView == null) {
			return 0;
		}
		adapter = (OrderListAdapter) this.betListView.getAdapter();
		return adapter.getTotalCount();
	}
	
	int getListCount() {
		OrderListAdapter adapter;
		
		if (this.betListView == null) {
			return 0;
		}
		adapter = (OrderListAdapter) this.betListView.getAdapter();
		return adapter.getCount();
	}

	/**
	 * Both inputs are read from the edit text on each call, so callers get the current text, not a
	 * cached value.
	 */
	int getIssueCount() {
		return ViewUtils.getEditTextInt(this, R.id.issue_count);
	}
	
	int getMultiple() {
		return ViewUtils.getEditTextInt(this, R.id.multiple);
	}

	void updateSummary() {
		int betCount;
		int issueCount;
		int multiple;
		int totalValue;
		String totalHtml;
		String summaryHtml;
		
		// Out-of-range inputs (issues outside 1 to 100, multiple outside 1 to 999) return early
		// and leave the previous labels unchanged.
		issueCount = this.getIssueCount();
		if ( issueCount > 100 || issueCount <= 0 )
			return ;
		multiple = this.getMultiple();
		if ( multiple > 999 || multiple < 1 )
			return ;
		// 获取注数
		betCount = this.getBetCount();
		// 统计合计
		totalValue = betCount * 2 * issueCount * multiple;
		// E.g. 4 bets, 2 issues and multiple 3 show 4 * 2 * 2 * 3 = 48 in the total label.
		totalHtml = String.format("<font color=#000>共</font><font color=#ff0000>%d</font><font color=#000>元</font>", totalValue);
		summaryHtml = String.format("<font color=#ff0000>%d</font><font color=#000>注</font>" +
				"<font color=#ff0000>%d</font><font color=#000>期</font>" +
				"<font color=#ff0000>%d</font><font color=#000>倍</font>", betCount, issueCount, multiple);
		
		
		// Both labels are used without null checks, so the layout must contain them.
		TextView totalText = (TextView) this.findViewById(R.id.label_total);
		TextView summaryText = (TextView) this.findViewById(R.id.label_summary);
		totalText.setText(Html.fromHtml(totalHtml));
		summaryText.setText(Html.fromHtml(summaryHtml));
	}

	/**
	 * This is the password typed in the overlay, which sendQuery sends as the login password.
	 */
	String getFieldText() {
		return ViewUtils.getEditTextValue(this, R.id.dialog_password);
	}

	// 弹层显示时后退键只关闭弹层
	@Override
	public void onBackPressed() {
		// While the overlay is open, back only hides it.
		if(this.overlayView != null) {
			if (this.overlayView.getVisibility() == View.VISIBLE) {
				this.overlayView.setVisibility(View.INVISIBLE);
				return;
			}
		}
		// Leaving through exitWithSave stores the adapter's slip in the app config, where
		// loadBetList merges it next time; any other exit clears it.
		if(this.goBackFlag && this.betListView != null) {
			OrderListAdapter adapter = (OrderListAdapter) this.betListView.getAdapter();
			AppManager.getInstance().getConfig().setActivityRef(adapter.getData());
		}
		else {
			AppManager.getInstance().getConfig().clearActivityRef();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lottery_buy);
		// Reset on each creation, so only an explicit exitWithSave keeps the list.
		this.goBackFlag = false;
		if (this.getIntent() != null) {
			// A missing lottery_id falls back to 11, unlike the pick screen's 88.
			this.lotteryId = this.getIntent().getIntExtra("lottery_id", 11);
			this.notifyText = this.getIntent().getStringExtra("notify_text");
			this.betJson = this.getIntent().getStringExtra("bet_json");
			this.issueNo = this.getIntent().getStringExtra("issue_no");
		}
		// 获取控件
		this.notifyView = (TextView) this.findViewById(R.id.notify_text);
		this.betListView = (ListView) this.findViewById(R.id.bet_list);
		this.overlayView = this.findViewById(R.id.popup_password);
		this.issueCountInput = (EditText) this.findViewById(R.id.issue_count);
		this.multipleInput = (EditText) this.findViewById(R.id.multiple);
		this.keepBetCheckBox = (CheckBox) this.findViewById(R.id.keep_bet);
		this.confirmCheckBox = (CheckBox) this.findViewById(R.id.agree_service);
		this.linkText = (TextView) this.findViewById(R.id.afford_note);
		// setFlags replaces all the paint's flags, so antialiasing is set again after the
		// underline.
		this.linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		this.linkText.getPaint().setAntiAlias(true);
		this.multipleHint = (TextView) this.findViewById(R.id.multiple_note);
		String lotteryName = AppManager.getInstance().getConfig().getName(this.lotteryId);
		// Without a configured name, the title is formatted with an empty string.
		if(lotteryName != null){
			ViewUtils.setTextView(this, R.id.lottery_name,
					String.format(this.getResources().getString(R.string.lottery_buy_title), lotteryName));
		}
		else{
			ViewUtils.setTextView(this, R.id.lottery_name,
					String.format(this.getResources().getString(R.string.lottery_buy_title), ""));
		}
		// 彩种12、88单独提示倍数
		if((12 == lotteryId)||(88 == lotteryId)){
			this.multipleHint.setText("倍数（最多10倍）：");
		}
		
		this.updateNotifyText();
		// Runs after the list view is looked up, since loadBetList needs it.
		this.loadBetList();
		// 按钮响应
		BuyClickListener listener = new BuyClickListener(this);
		ViewUtils.setOnClickListener(this, R.id.navReturn, listener);
		ViewUtils.setOnClickListener(this, R.id.btnClearList, listener);
		ViewUtils.setOnClickListener(this, R.id.btnAddBetGeneral, listener);
		ViewUtils.setOnClickListener(this, R.id.btnBuyPartner, listener);
		ViewUtils.setOnClickListener(this, R.id.btnPay, listener);
		ViewUtils.setOnClickListener(this, R.id.btnAddBetRand, listener);
		ViewUtils.setOnClickListener(this, R.id.btnReadProtocal, listener);
		// Each input gets its own InputWatcher.
		ViewUtils.addTextWatcher(this, R.id.issue_count, new InputWatcher(this));
		ViewUtils.addTextWatcher(this, R.id.multiple, new InputWatcher(this));
		// Runs last, so the totals include the list loaded above.
		this.updateSummary();
	}
	
	void sendQuery() {
		// Copies the header from the config request, then adds the user id and the overlay
		// password. Timestamp, ts and sign fill the signed fields before request type 8 goes out
		// with PayResultCallback.
		LoginRequest request = new LoginRequest();
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		// 请求
		request.userId = AppManager.getInstance().getConfig().getUserId();
		request.userPwd = this.getFieldText();
		// 安全字段
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		AppManager.getInstance().getStorage().sendRequest(8, request,
			new PayResultCallback(this), null);
	}
	
	void sendBuy() {
		// Repeats the range checks and returns silently on issues outside 1 to 100, multiple
		// outside 1 to 100, or an empty list.
		int  issueCount = this.getIssueCount();
		if ( issueCount > 100 || issueCount <= 0 )
			return ;
		int multiple = this.getMultiple();
		if ( multiple > 100 || multiple < 1 )
			return ;
		OrderListAdapter adapter;
		if(this.betListView == null) {
			return;
		}
		adapter = (OrderListAdapter) this.betListView.getAdapter();
		if(adapter == null) {
			return;
		}
		if(adapter.getCount() == 0) {
			return;
		}
		
		BetRequest request = new BetRequest();
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		// 请求
		request.userId = AppManager.getInstance().getConfig().getUserId();
		request.userName = AppManager.getInstance().getConfig().getUserName();
		request.transCode = "101";
		// The lottery id is sent as text. The slip's issue goes on the request, and this screen's
		// issueNo goes on each ticket.
		request.lotteryId = this.lotteryId + "";
		request.issue = adapter.data.issue;
		request.stopBuyMethod=1;
		request.syndicateInfo = "";
		request.tickets = new TicketItem[adapter.getCount()];
        int payAmount = 0;
        // Each row becomes one ticket worth bets * multiple * 2, and payAmount sums these for one
        // issue.
        for(int i = 0; i < adapter.getCount(); i++){
    		BetItem item = adapter.getOrder(i);
    		request.tickets[i]=new TicketItem();
    		request.tickets[i].addType = "0";
    		request.tickets[i].investCode = item.buyText;
    		request.tickets[i].investCount = item.count;
    		request.tickets[i].timesCount = multiple;
    		request.tickets[i].lotterySaleId = item.saleId + "";
    		request.tickets[i].investValue = request.tickets[i].investCount * request.tickets[i].timesCount * 2;
    		request.tickets[i].orderNo = "";
    		request.tickets[i].ticketId = "";
    		request.tickets[i].issue = this.issueNo;
    		payAmount += request.tickets[i].investValue;
    	}
        
        request.buyMethod = 0; 
        request.ticketsNum = this.getListCount(); 
        request.payAmount = payAmount;    //除多期情况   每期投注的总金额
        // More than one issue multiplies the per-issue sum, e.g. tickets of 1 and 7 bets at
        // multiple 3 give 6 + 42 = 48, and 4 issues give 192.
        if(issueCount > 1) {
        	request.payAmount = request.payAmount * issueCount;
        }
        request.issusTimes = issueCount;
        
        // The checkbox replaces the stopBuyMethod of 1 set earlier; without the box the value
        // becomes 0.
        if (this.keepBetCheckBox != null) {
        	request.stopBuyMethod = this.keepBetCheckBox.isChecked() ? 1 : 0;
        }
        else {
        	request.stopBuyMethod = 0;
        }
        
		// 安全字段
		request.timestamp = AppConfig.currentTime();
		request.ts = AppManager.getInstance().getConfig().getDuration();
		request.sign = AppManager.getInstance().getConfig().getSign();
		// Sent as request type 2, with BuyResultCallback handling the result.
		AppManager.getInstance().getStorage().sendRequest(2, request,
			new BuyResultCallback(this), null);
	}
}
