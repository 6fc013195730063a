/*
 * Shows the rules of one lottery. It builds a title from the lottery_id extra and loads a bundled
 * HTML page for that id into a WebView.
 */
package com.dallalio.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.ViewUtils;

public class LotteryRuleActivity extends FinishableActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lottery_rule_activity);
		if(getIntent()!=null){
			// A missing extra defaults to 11, which is the id used when
			// Lottery11ButtonClickListener opens this screen, since it puts no extra.
			int lotteryId = getIntent().getIntExtra("lottery_id", 11);
			String title;
			// Id 0 gets a generic title, and any other id puts the configured lottery name into
			// the format string.
			if(lotteryId == 0){
				title = getResources().getString(R.string.lottery_rule_title);
			}else{
				String lotteryName =  AppManager.getInstance().getConfig().getName(lotteryId);
				title = String.format(getResources().getString(R.string.lottery_x_rule_title), lotteryName);
			}		
			ViewUtils.setTextView(LotteryRuleActivity.this, R.id.lottery_rule_title, title);
			loadRuleHtml(lotteryId);
		}
		ViewUtils.setOnClickListener(this, R.id.common_back, new RuleBackListener(this));
	}
	
	void loadRuleHtml(final int lotteryId){		
		WebView view = (WebView)findViewById(R.id.rule_content);
		if(null != view){
			// %02d pads the id to two digits, so id 8 gives lottery_08.html and id 15 gives
			// lottery_15.html.
			String path = String.format("file:///android_asset/rule/lottery_%02d.html", lotteryId);
			// JavaScript is enabled before loadUrl, so scripts in the page run on the first load.
			view.getSettings().setJavaScriptEnabled(true);
			view.loadUrl(path);
		}
	}

}
