/*
 * Tab host for home, records, personal center and more, switched by the radio group below the
 * tabs. At creation it builds a version checker bound to VersionCheckHandler and a DataHelper that
 * checks for updates with DownloadCallback. On each resume while logged in, it runs
 * VersionCheckTask on a worker thread. Back is handled here with an exit confirmation; the child
 * tabs return false from onKeyDown so the key reaches this activity.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.dallalio.personalcenter.PersonalCenterMainActivity;
import com.dallalio.util.DataHelper;
import com.dallalio.version.UpdateChecker;

/**
 * The tab host: home, records, personal center and more, switched by the radio buttons below.
 * Checks the version (GETVERSION and update_version.txt) at start, shows the unread-message count
 * on the tabs and asks before leaving.
 */
@SuppressWarnings("deprecation")
public class NewTabMainActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	Context context;
	TextView badgeText;
	/**
	 * Receives the unread-message count that is shown in badgeText.
	 */
	Handler noticeHandler = new UnreadCountHandler(this);
	UpdateChecker versionChecker;
	ProgressDialog progressDialog;
	DataHelper helper;
	private TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_main);
		context = this;
		badgeText = (TextView) findViewById(R.id.badge_text);
		tabHost = getTabHost();
		addTab("home", new Intent(this, MainActivity.class));
		addTab("records", new Intent(this, BusiActivity.class));
		addTab("personal", new Intent(this, PersonalCenterMainActivity.class));
		addTab("more", new Intent(this, MoreActivity.class));
		((RadioGroup) findViewById(R.id.main_tab1)).setOnCheckedChangeListener(this);
		versionChecker = new UpdateChecker(this, new VersionCheckHandler(this), 0);
		// This is the util package's UpdateChecker, a different class from the version package's
		// checker above. It is held as a DataHelper and asked once to check for updates.
		helper = new com.dallalio.util.UpdateChecker(this, new DownloadCallback(this));
		helper.checkUpdate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume while logged in, so the check repeats each time the user comes
		// back.
		if (DallaLioApp.getInstance().isLoggedIn()) {
			new Thread(new VersionCheckTask(this)).start();
		}
	}

	private void addTab(String tag, Intent intent) {
		// The tag is also used as the indicator text, and onCheckedChanged selects tabs by the
		// same four tags. Renaming a tag in one place without the other leaves that tab
		// unreachable.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag).setContent(intent));
	}

	/**
	 * Each of the four radio ids maps to one tab. Any other id leaves the current tab unchanged.
	 */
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

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed by returning true and only opens the confirmation. Whether the app
		// leaves depends on the dialog's buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("确定退出吗？")
					.setPositiveButton("确定", new ExitClickListener(this))
					.setNegativeButton("取消", new DismissClickListener3(this)).show();
			return true;
		}
		// Every other key gets the default handling.
		return super.onKeyDown(keyCode, event);
	}
}
