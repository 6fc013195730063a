/*
 * Lists the latest draw results, either for every lottery or for the single lottery named by the
 * intent's "lottery_id" extra, where 0 or a missing extra means all. onCreate reads that id and
 * clears the list, and each onResume sends a fresh LotteryInfoRequest with an OpenAwardCallback
 * bound to this activity. showIssues turns an IssueItem array into rows. In the all-lotteries mode
 * each row is tagged with its lottery id, so a tap opens this same screen again for that one
 * lottery.
 */
package com.dallalio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalio.AppConfig;
import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.ViewUtils;
import com.dallalio.order.IssueItem;
import com.dallalio.request2.LotteryInfoRequest;

public class LotteryOpenAwardActivity extends FinishableActivity {
	Handler handler=new OpenAwardHandler(this);
	int lotteryId;

	void initView(){
		ViewUtils.setOnClickListener(this, R.id.btn_back, new OpenAwardClickListener(this));

		LinearLayout layout=(LinearLayout)this.findViewById(R.id.ll_issues);
		if(null!=layout){
			layout.removeAllViews();
		}
	}

	void openAwardDetail(View view){
		// Views without an Integer tag are ignored; the started screen receives the tag as
		// lottery_id and so lists only that lottery, with rows that are not clickable.
		if(view!=null&&view.getTag() instanceof Integer){
			int lotteryId=(Integer)view.getTag();
			Intent intent=new Intent(this,LotteryOpenAwardActivity.class);
			intent.putExtra("lottery_id", lotteryId);
			this.startActivity(intent);
		}
	}

	void showIssues(IssueItem[] items){
		LinearLayout layout=(LinearLayout)this.findViewById(R.id.ll_issues);
		// A null or empty array returns before removeAllViews, so rows from an earlier response
		// stay on screen.
		if(layout==null||items==null||items.length==0)
			return;
		layout.removeAllViews();

		for(IssueItem item:items){
			View view=LayoutInflater.from(this).inflate(R.layout.lottery_openaward_item,null);
			int id=Integer.parseInt(item.lotteryId);
			// Rows become clickable only in the all-lotteries mode; in single-lottery mode tapping
			// a row does nothing.
			if(this.lotteryId==0){
				view.setId(R.id.itemlayout);
				view.setTag(id);
				view.setOnClickListener(new OpenAwardClickListener(this));
			}
			int iconId=AppManager.getInstance().getConfig().getIcon(id);
			String name=AppManager.getInstance().getConfig().getName(id);
			ViewUtils.setViewImageResource(view, R.id.iv_icon, iconId);
			ViewUtils.setViewText(view, R.id.tv_title, name);
			ViewUtils.setViewText(view, R.id.tv_issue_number, String.format("第%s期",item.issue));
			LinearLayout numberLayout=(LinearLayout)view.findViewById(R.id.ll_ball_numbers);
			numberLayout.removeAllViews();
			
			String []numbers=item.awardCode.split(",");
			if(numbers!=null&&numbers.length>0){
				int count=0;
				for(String number:numbers){
					TextView tv=new TextView(this);
					tv.setText(number);
					tv.setGravity(Gravity.CENTER);
					tv.setTextColor(0xffffffff);
					tv.setTextSize(12f);
					tv.getPaint().setFakeBoldText(true);
					count++;
					// count is 1-based, so lottery 11 colours balls 1 to 6 red and later ones
					// blue, 13 switches after 5 and 88 after 7; for example, 13 with seven numbers
					// gives five red and two blue, while every other lottery is all red whatever
					// the count.
					boolean s=true;
					switch(id){
					case 11:
						if(count>6)
						s=false;
						break;
					case 13:
						if(count>5)
						s=false;
						break;
					case 88:
						if(count>7)
						s=false;
						break;
					}

					tv.setBackgroundResource(s ? R.drawable.ball_red :R.drawable.ball_blue);
					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					lp.rightMargin=10;
					tv.setLayoutParams(lp);
					numberLayout.addView(tv);
				}
			}
			
			layout.addView(view);
		}
	}

	void queryIssues(){
		LotteryInfoRequest request=new LotteryInfoRequest();
		request.copyHeadFrom(AppManager.getInstance().getConfig().getRequest());
		// A null lotteryId asks for all lotteries; otherwise the id is sent as its decimal string.
		request.lotteryId=lotteryId==0 ? null : ""+lotteryId;
		request.timestamp=AppConfig.currentTime();
		request.ts=AppManager.getInstance().getConfig().getDuration();
		request.sign=AppManager.getInstance().getConfig().getSign();
		AppManager.getInstance().getStorage().sendRequest(4, request, new OpenAwardCallback(this), null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_openaward_activity);
		if(this.getIntent()!=null){
			lotteryId=this.getIntent().getIntExtra("lottery_id",0);
		}
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Querying on every resume refreshes the list when coming back from a detail screen or
		// from the background.
		queryIssues();
	}
}
