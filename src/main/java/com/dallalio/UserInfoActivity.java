/*
 * Shows the logged-in user's details from the app's shared user record in four text views. A back
 * button sends its clicks to UserInfoCloseListener, and a tappable image sends its clicks to
 * UserInfoOpenListener.
 */
package com.dallalio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.bill.FullBillRecord;

public class UserInfoActivity extends Activity {
	// 返回按钮
	private Button actionButton;
	// 用户信息文本框
	private TextView nameView;
	// 手机号码
	private TextView phoneView;
	// 用户账号
	private TextView accountView;
	// 账户等级
	private TextView levelView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info_user);
		actionButton = (Button) findViewById(R.id.info_back_btn);
		actionButton.setOnClickListener(new UserInfoCloseListener(this));
		nameView = (TextView) findViewById(R.id.info_account_user_name);
		phoneView = (TextView) findViewById(R.id.info_account_cell);
		accountView = (TextView) findViewById(R.id.info_account_name);
		levelView = (TextView) findViewById(R.id.info_account_level);
		// The record is read once here, so later changes to it appear only when the screen is
		// created again.
		final FullBillRecord userInfo = DallaLioApp.getInstance().getUserInfo();
		nameView.setText(userInfo.getBalanceAmount());
		if (userInfo.getSequenceNo() == null) {
			// 8 is View.GONE, so when there is no number the phone row is hidden and takes no
			// space.
			phoneView.setVisibility(8);
		} else {
			phoneView.setText(userInfo.getSequenceNo());
		}
		accountView.setText(userInfo.getPlanName());
		levelView.setText(userInfo.getValidDate());
		final ImageView imageViewOpen = (ImageView) findViewById(R.id.openImg);
		imageViewOpen.setOnClickListener(new UserInfoOpenListener(this));
	}
}
