package com.dallalio;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

/**
 * The tab host: home, records, personal center and more, switched by the radio buttons below.
 */
@SuppressWarnings("deprecation")
public class NewTabMainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	Context context;
	TextView badgeText;
	private TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_main);
		context = this;
		badgeText = (TextView) findViewById(R.id.badge_text);
		tabHost = getTabHost();
		addTab("home", new Intent(this, MainActivity.class));
		addTab("records", new Intent().setClassName(this, "com.dallalio.BusiActivity"));
		addTab("personal", new Intent().setClassName(this, "com.dallalio.personalcenter.PersonalCenterMainActivity"));
		addTab("more", new Intent().setClassName(this, "com.dallalio.MoreActivity"));
		((RadioGroup) findViewById(R.id.main_tab1)).setOnCheckedChangeListener(this);
	}

	private void addTab(String tag, Intent intent) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(intent));
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (checkedId == R.id.radio_button0) {
			tabHost.setCurrentTabByTag("home");
		} else if (checkedId == R.id.radio_button1) {
			tabHost.setCurrentTabByTag("records");
		} else if (checkedId == R.id.radio_button2) {
			tabHost.setCurrentTabByTag("personal");
		} else if (checkedId == R.id.radio_button3) {
			tabHost.setCurrentTabByTag("more");
		}
	}
}
