/*
 * The More tab wires each settings row to its own click listener and handles the version check.
 * onCreate builds an UpdateChecker bound to updateHandler with querying false. startQuery sets
 * querying, shows a progress dialog and builds a fresh UpdateChecker, whose answer arrives at
 * updateHandler. Sharing reports through shareListener, and Back is left to the tab host.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;

import com.dallalio.version.UpdateChecker;

/**
 * The More tab: user info, password, online service, feedback, help, version refresh, web page,
 * notices, about, share and log out.
 */
public class MoreActivity extends Activity {

	int mode = 0;
	/**
	 * Error dialogs are posted here, separate from updateHandler, which receives the version
	 * answer.
	 */
	Handler queryHandler = new ErrorDialogHandler(this);
	private Handler updateHandler = new UpdateCheckHandler(this);
	ProgressDialog progressDialog;
	/**
	 * True only after startQuery. It tells a version answer that was asked for apart from the one
	 * checked at creation.
	 */
	boolean querying;
	Context context;
	TextView statusText;
	UpdateChecker versionChecker;
	PlatformActionListener shareListener = new ShareListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_main);
		context = this;
		statusText = (TextView) findViewById(R.id.new_hint);
		((TextView) findViewById(R.id.version_hint)).setText(DallaLioApp.getInstance().getFormattedVersion());
		findViewById(R.id.more_user_info).setOnClickListener(new UserInfoClickListener(this));
		findViewById(R.id.more_change_pwd).setOnClickListener(new ChangePwdClickListener2(this));
		findViewById(R.id.more_online_service).setOnClickListener(new OnlineServiceClickListener(this));
		findViewById(R.id.more_propose).setOnClickListener(new ProposeClickListener(this));
		findViewById(R.id.more_help).setOnClickListener(new HelpClickListener(this));
		findViewById(R.id.update).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.secret).setOnClickListener(new CommentsClickListener(this));
		findViewById(R.id.more_notice).setOnClickListener(new NoticeClickListener(this));
		findViewById(R.id.more_about).setOnClickListener(new AboutClickListener(this));
		findViewById(R.id.share_btn).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.follow_btn).setOnClickListener(new EmptyClickListener(this));
		findViewById(R.id.more_quit).setOnClickListener(new LogoutClickListener(this));
		querying = false;
		versionChecker = new UpdateChecker(this, updateHandler, 0);
	}

	/** Asks the server for the version; the answer is shown (or the download started). */
	void startQuery() {
		querying = true;
		// The dialog is indeterminate and cannot be cancelled, so the user waits for the answer.
		// It is shown before the new checker is built, so progressDialog is set before any answer
		// can arrive.
		progressDialog = ProgressDialog.show(this, "", "正在检查新版本...", true, false);
		// Replaces the checker built in onCreate with a new one using the same handler and
		// argument.
		versionChecker = new UpdateChecker(this, updateHandler, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes on to the tab host, which asks before leaving.
		return false;
	}
}
