/*
 * Shows one self-bought lottery order decoded from the intent's "ticket" JSON extra. loadTicket
 * fills the ticket field in onCreate, and bindTicket renders title, status, cash-out help, order
 * summary, draw state and numbers from it. The ball row is built by showNumbers and addNumberView
 * with the same per-lottery colouring rules as the group-buy screen. An undrawn order starts a
 * Timer that runs the refresh task every second after a one-second delay; onPause cancels and
 * clears it, and onResume starts a new one only when none is running.
 */
package com.dallalio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalio.AppManager;
import com.dallalio.R;
import com.dallalio.RandomUtils;
import com.dallalio.ViewUtils;
import com.dallalio.order.LotteryOrder;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryBuyHistorySelfActivity extends Activity {
	LotteryOrder ticket;
	Timer timer;
	int lotteryId;

	Handler handler=new SelfHistoryHandler(this);

	/**
	 * Leaves ticket null when the extra is not valid JSON, which makes bindTicket return without
	 * touching the views.
	 */
	void loadTicket(){
		String t=this.getIntent().getStringExtra("ticket");
		try {
			JSONObject json=new JSONObject(t);
			ticket=new LotteryOrder();
			ticket.fromJson(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	//11、13 只在有 7 个号码时显示，末尾号码换底色；其他彩种全部用普通底色
	void showNumbers(int lotteryId,String numberStr){
		LinearLayout layout=(LinearLayout)this.findViewById(R.id.ll_numbers);
		layout.removeAllViews();

		if(numberStr==null||numberStr.length()==0){
			return;
		}

		String[] ns=numberStr.split(",");
		if(ns==null||ns.length==0){
			return;
		}

		int len=ns.length;
		// Lotteries 11 and 13 are drawn only with exactly 7 numbers (six red plus one blue, or
		// five red plus two blue); any other count leaves the row empty, while other lotteries
		// show every number in red.
		if(11==lotteryId){
			if(len==7){
				for(int i=0;i<6;i++){
					addNumberView(layout,ns[i],true);
				}
				addNumberView(layout,ns[6],false);
			}
		}
		else if(13==lotteryId){
			if(len==7){
				for(int i=0;i<5;i++){
					addNumberView(layout,ns[i],true);
				}
				addNumberView(layout,ns[5],false);
				addNumberView(layout,ns[6],false);
			}
		}
		else{
			for(int i=0;i<len;i++){
				addNumberView(layout,ns[i],true);
			}
		}
	}

	void addNumberView(LinearLayout layout,String num,boolean normal){
		TextView tv=new TextView(this);
		tv.setBackgroundResource(normal ? R.drawable.ball_red : R.drawable.ball_blue);
		tv.setTextSize(12f);
		tv.setTextColor(0xffffffff);
		tv.setGravity(Gravity.CENTER);
		tv.getPaint().setFakeBoldText(true);
		tv.setText(num);
		layout.addView(tv);
	}

	void bindTicket(){
		if(null==ticket)
			return;

		// parseInt throws NumberFormatException for a non-numeric lotteryId, so the order must
		// carry a numeric id.
		lotteryId=Integer.parseInt(ticket.lotteryId);
		int iconId=AppManager.getInstance().getConfig().getIcon(lotteryId);
		String name=AppManager.getInstance().getConfig().getName(lotteryId);
		String awardAmount=String.format("中奖金额：");
		if(ticket.awardAmount!=null)
			awardAmount=String.format("中奖金额：%d元",ticket.awardAmount);

		ViewUtils.setImageResource(this, R.id.iv_icon,iconId);
		ViewUtils.setTextView(this, R.id.tv_title,String.format("%s  第%s期自购方案",name,ticket.issue));
		ViewUtils.setTextView(this, R.id.tv_award_amount,awardAmount);
		ViewUtils.setTextView(this, R.id.tv_buy_time,RandomUtils.formatDateTime(ticket.tranTime));
		ViewUtils.setTextView(this, R.id.tv_order_number,ticket.orderNum);
		// Flags 001, 002, 003 and 005 map to fixed labels, 000 keeps the in-progress default, and
		// unknown flags are shown raw.
		String status="正在处理";
		if("000".equals(ticket.tranFlag)){

		}
		else if("001".equals(ticket.tranFlag)){
			status="处理成功";
		}
		else if("002".equals(ticket.tranFlag)){
			status="处理失败";
		}
		else  if("003".equals(ticket.tranFlag)){
			status="未处理";
		}
		else if("005".equals(ticket.tranFlag)){
			status="处理失败";
		}else{
			status=ticket.tranFlag;
		}
		ViewUtils.setTextView(this, R.id.tv_status,status);

		String awardToCash=RandomUtils.readAssetText(getResources(), "award_to_cash.html");
		ViewUtils.setHtmlText(this, R.id.web_view, awardToCash);

		int totalTickets=0;
		int times=0;
		// With no details both count and multiple stay 0, so an order with empty details,
		// issusTimes 1 and totalAmount 10 reads "0注 1期 0倍 10元".
		if(ticket!=null&&ticket.details!=null&&ticket.details.length>0){
			totalTickets=ticket.totalCount;
			times= ticket.details[0].timesCount;
		}
		int trips=ticket.issusTimes;
		int amount=ticket.totalAmount;
		ViewUtils.setTextView(this, R.id.tv_orderinfo,String.format("%d注 %d期 %d倍 %d元", totalTickets,trips,times,amount));

		ViewUtils.setOnClickListener(this, R.id.btn_back, new SelfHistoryBackListener(this));
		ViewUtils.setAdapter(this, R.id.ll_sp_num, new TicketResultAdapter(this,ticket.details));

		ViewUtils.setVisible(this, R.id.tv_not_opened, !ticket.isDrawn);
		ViewUtils.setVisible(this, R.id.tv_opened, ticket.isDrawn);
		
		ViewUtils.setVisible(this, R.id.iv_won, ticket.isWinning);
		ViewUtils.setVisible(this, R.id.tv_award_amount, ticket.isWinning);

		if(ticket.isDrawn){
			ViewUtils.setTextView(this, R.id.tv_numbers, ticket.orderFlag);
			showNumbers(Integer.parseInt(ticket.lotteryId),ticket.awardCode);
		}
		else{
			showNumbers(Integer.parseInt(ticket.lotteryId),"");
			ViewUtils.setTextView(this, R.id.tv_numbers, "");
			// Polling runs only while the draw is pending; it stops in onPause and onResume
			// restarts it while the draw is still pending.
			this.startTimer();
		}
	}

	/**
	 * This creates a timer unconditionally, so callers must make sure timer is null first, as
	 * onResume does, since the field holds only one timer for onPause to cancel.
	 */
	void startTimer(){
		this.timer=new Timer();
		// The first run comes 1000 ms after scheduling, then every 1000 ms.
		this.timer.schedule(new SelfHistoryRefreshTask(this),1000,1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_buyhistory_self_activity);
		loadTicket();
		bindTicket();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the field lets onResume's null check start a fresh Timer, since a cancelled one
		// accepts no new tasks.
		if(null!=this.timer){
			this.timer.cancel();
			this.timer=null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The null check skips the restart on the first resume after onCreate, when bindTicket has
		// already started the timer.
		if(null!=ticket&&!ticket.isDrawn&&null==timer){
			this.startTimer();
		}
	}
}
