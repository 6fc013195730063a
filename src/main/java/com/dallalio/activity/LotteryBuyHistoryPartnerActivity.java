/*
 * Shows one group-buy lottery order passed in as JSON through the launching intent's "ticket"
 * extra, filling the screen once in onCreate. loadTicket parses the order into the ticket field,
 * and bindTicket reads that field to fill the header, status, order summary, buy type, group-buy
 * panel and drawn numbers, handing the ball row to showNumbers and addNumberView. While the order
 * is not yet drawn, a one-second Timer runs a refresh task. onPause cancels and clears the timer
 * field and onResume restarts it, so that field marks whether polling is running.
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
import com.dallalio.order.SyndicateInfoResponse;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class LotteryBuyHistoryPartnerActivity extends Activity{
	LotteryOrder ticket;
	Timer timer;
	int lotteryId;
	
	Handler handler=new PartnerHistoryHandler(this);
	
	/**
	 * If the text is not valid JSON, ticket stays null and bindTicket returns without touching the
	 * views; a JSONException raised inside fromJson would leave ticket set but only partly filled.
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
		// Clearing first means a call with an empty string, as bindTicket makes for undrawn
		// orders, leaves the row empty instead of showing stale balls.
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
		// For lottery 11 the row is drawn only with exactly 7 numbers: "01,02,03,04,05,06,07"
		// gives six ball_red views and one ball_blue for "07"; any other count leaves the row
		// empty.
		if(11==lotteryId){
			if(len==7){
				for(int i=0;i<6;i++){
					addNumberView(layout,ns[i],true);
				}
				addNumberView(layout,ns[6],false);
			}
		}
		else if(13==lotteryId){
			// Lottery 13 also needs exactly 7 numbers, split as five ball_red balls then two
			// ball_blue balls.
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
	
	/**
	 * normal selects ball_red when true and ball_blue when false; each call appends one ball to
	 * the end of the layout.
	 */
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
		// Integer.parseInt throws NumberFormatException if lotteryId is not a plain integer, so
		// the order must carry a numeric id; the value keys the icon and name lookups below.
		lotteryId=Integer.parseInt(ticket.lotteryId);
		
		int iconId=AppManager.getInstance().getConfig().getIcon(lotteryId);
		String name=AppManager.getInstance().getConfig().getName(lotteryId);
		String awardAmount=String.format("中奖金额：");
		if(ticket.awardAmount!=null)
			awardAmount=String.format("中奖金额：%d元",ticket.awardAmount);
		
		ViewUtils.setImageResource(this, R.id.iv_icon,iconId);
		ViewUtils.setTextView(this, R.id.tv_title,String.format("%s  第%s期合买方案",name,ticket.issue));
		ViewUtils.setTextView(this, R.id.tv_award_amount,awardAmount);
		ViewUtils.setTextView(this, R.id.tv_buy_time,RandomUtils.formatDateTime(ticket.tranTime));
		ViewUtils.setTextView(this, R.id.tv_order_number,ticket.orderNum);
		// The scheme number comes from the first detail only; with no details the label shows an
		// empty number.
		String code="";
		if(ticket.details!=null&&ticket.details.length>0){
			code=ticket.details[0].syndicateId;
		}
		ViewUtils.setTextView(this, R.id.tv_sp_num,String.format("方案编号：%s",code));
		// 000 keeps the default in-progress label, 001 to 005 map to fixed labels (002 and 005
		// both read as failed), and any other flag is passed through as-is.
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
		
		int totalTickets=0;
		int times=0;
		// Count and multiple are read only when details exist, otherwise both show 0; with one
		// detail, totalCount 5, issusTimes 1, timesCount 2 and totalAmount 20 give "5注 1期 2倍 20元".
		if(ticket!=null&&ticket.details!=null&&ticket.details.length>0){
			totalTickets=ticket.totalCount;
			times= ticket.details[0].timesCount;
		}
		int trips=ticket.issusTimes;
		int amount=ticket.totalAmount;
		ViewUtils.setTextView(this, R.id.tv_orderinfo,String.format("%d注 %d期 %d倍 %d元", totalTickets,trips,times,amount));
		
		
		// buyMethod 0 to 3 map to named types; any other value falls through to the gift label.
		String buyType="代购";
		if(ticket.buyMethod==0){
			buyType="代购";
		}
		else if(1==ticket.buyMethod){
			buyType="追号";
		}
		else if(2==ticket.buyMethod){
			buyType="合买";
		}
		else if(3==ticket.buyMethod){
			buyType="永不停彩";
		}
		else{
			buyType="赠送";
		}
		
		ViewUtils.setVisible(this, R.id.iv_won, ticket.isWinning);
		ViewUtils.setVisible(this, R.id.tv_award_amount, ticket.isWinning);
		
		ViewUtils.setVisible(this, R.id.tv_not_opened, !ticket.isDrawn);
		ViewUtils.setVisible(this, R.id.tv_opened, ticket.isDrawn);
		
		// Drawn orders show the award code as balls; undrawn ones clear the row and start polling.
		if(ticket.isDrawn){
			ViewUtils.setTextView(this, R.id.tv_numbers, ticket.orderFlag);
			showNumbers(Integer.parseInt(ticket.lotteryId),ticket.awardCode);
		}
		else{
			showNumbers(Integer.parseInt(ticket.lotteryId),"");
			ViewUtils.setTextView(this, R.id.tv_numbers, "");
			// Polling starts only while the result is pending; onPause cancels it and onResume
			// restarts it while the result is still pending.
			this.startTimer();
		}
		
		ViewUtils.setTextView(this, R.id.tv_buystyle,buyType);
		ViewUtils.setTextView(this, R.id.tv_status,status);
		
		
		// The group-buy panel is filled only when every link down to details[0].syndicateInfo is
		// present; otherwise its views keep their layout defaults.
		if(ticket.hasSyndicate&&ticket.details!=null&&ticket.details.length>0&&ticket.details[0].syndicateInfo!=null){
			SyndicateInfoResponse syndicate=ticket.details[0].syndicateInfo;
			ViewUtils.setTextView(this, R.id.tv_syndicate_amount, syndicate.totalAmount+"");
			ViewUtils.setTextView(this, R.id.tv_syndicate_uprice, syndicate.unitAmount+"");
			ViewUtils.setTextView(this, R.id.tv_syndicate_gq, syndicate.divPortionNum+"");
			ViewUtils.setTextView(this, R.id.tv_syndicate_gg, syndicate.boughtPortionNum+"");
			ViewUtils.setTextView(this, R.id.tv_commission, syndicate.commission+"%");
		}
		ViewUtils.setOnClickListener(this, R.id.btn_back, new PartnerHistoryBackListener(this));
		ViewUtils.setAdapter(this, R.id.ll_sp_num, new TicketResultAdapter(this,ticket.details));
		// The cash-out help is read from the award_to_cash.html asset on every bind and rendered
		// as HTML into web_view.
		String awardToCash=RandomUtils.readAssetText(getResources(), "award_to_cash.html");
		ViewUtils.setHtmlText(this, R.id.web_view, awardToCash);
	}
	
	/**
	 * The null check makes this a no-op when a timer already runs, as happens in onResume right
	 * after onCreate started one for an undrawn order; delay 0 runs the refresh task at once and
	 * then every 1000 ms.
	 */
	void startTimer(){
		if(null==timer){
			timer=new Timer();
			timer.schedule(new PartnerHistoryRefreshTask(this),0,1000);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_buyhistory_partner_activity);
		loadTicket();
		bindTicket();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The cancelled Timer is dropped because a java.util.Timer accepts no new tasks after
		// cancel, so startTimer must build a fresh one.
		if(null!=this.timer){
			this.timer.cancel();
			this.timer=null;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(null!=ticket&&!ticket.isDrawn){
			this.startTimer();
		}
	}
}
