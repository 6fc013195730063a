/*
 * Fills a list with the lottery name map from the app config. Item taps go to
 * RuleItemClickListener and back taps go to PortalBackListener.
 */
package com.dallalio.activity;

import android.os.Bundle;

import com.dallalio.AppManager;
import com.dallalio.FinishableActivity;
import com.dallalio.R;
import com.dallalio.ViewUtils;

public class LotteryRulePortalActivity extends FinishableActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rule_entry_activity);
		// bindRuleButtons has to follow setContentView, because it looks up views by id in that
		// layout.
		bindRuleButtons();
	}
	
	void bindRuleButtons(){
		ViewUtils.setAdapter(this, R.id.rule_entry_button, new PairListAdapter(this, AppManager.getInstance().getConfig().getNameMap()));
		ViewUtils.setOnItemClickListener(this, R.id.rule_entry_button, new RuleItemClickListener(this));
		ViewUtils.setOnClickListener(this, R.id.common_back, new PortalBackListener(this));
	}
	
}
