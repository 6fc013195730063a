/*
 * Main personal center screen. onCreate restores the user record saved under "tbuser" and shows
 * the avatar from cache or starts its download. onStart rebinds every view, fills the name and
 * amounts from the user record and sets the push toggle. onResume starts two background tasks and
 * the level score request, each reporting to its own handler. The avatar bitmap is owned here:
 * showAvatar recycles the one it replaces and onDestroy recycles the last.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.bill.FullBillRecord;
import com.dallalio.crypto.ApiClient;
import com.dallalio.response.SummaryHolder;
import com.dallalio.rrwl.network.ImageLoadTask;
import com.dallalio.rrwl.util.AvatarCache;
import com.dallalio.util.Logger;
import com.dallalio.util.PrefsUtil;

/*
 * 个人中心主面板
 */
public class PersonalCenterMainActivity extends Activity {
	Context context;
	private TextView nameText, bonusText;

	private ViewGroup topPanel, orderPanel, couponPanel, messagePanel,
			addressPanel, settingsPanel, helpPanel;

	ImageButton toggleOnButton, toggleOffButton;
	TextView statusText, balanceText, levelText, pointsText, inviteText;
	private Bitmap avatarBitmap;
	private ImageView avatarView;

	SummaryHolder userInfo;

	private Runnable refreshTask = new PersonalCenterLoadTask(this);

	Handler scoreHandler = new CouponCountHandler(this);

	Runnable avatarTask = new CouponCountTask(this);

	Handler avatarHandler = new CashTicketHandler(this);

	private Handler levelHandler = new UserSummaryHandler(this);
	private Handler faceHandler = new AvatarHandler(this);

	private void bindViews() {

		// Called from every onStart, so texts are refreshed from the user record and listeners are
		// set again each time the screen becomes visible.
		levelText = (TextView) findViewById(R.id.level_text);
		pointsText = (TextView) findViewById(R.id.points_text);
		inviteText = (TextView) findViewById(R.id.invite_friend_text);
		inviteText.setOnClickListener(new OpenLevelHelpListener(this));

		nameText = (TextView) findViewById(R.id.name_text);

		nameText.setText(DallaLioApp.getInstance().getUserInfo()
				.getBalanceAmount());

		balanceText = (TextView) findViewById(R.id.a_balance_text);
		balanceText.setText("￥"
				+ DallaLioApp.getInstance().getUserInfo().getBalanceDue());

		bonusText = (TextView) findViewById(R.id.a_phone_text);
		bonusText.setText("￥"
				+ DallaLioApp.getInstance().getUserInfo().getQueryTime());

		topPanel = (ViewGroup) findViewById(R.id.personal_top_panel);
		topPanel.setOnClickListener(new OpenAccountListener(this));

		orderPanel = (ViewGroup) findViewById(R.id.order_panel);
		orderPanel.setOnClickListener(new OpenChangePasswordListener(this));

		statusText = (TextView) findViewById(R.id.a_status_text);
		statusText.setVisibility(View.GONE);

		toggleOnButton = (ImageButton) findViewById(R.id.toggle_on_button);
		toggleOnButton.setOnClickListener(new ToggleOnClickListener(this));

		toggleOffButton = (ImageButton) findViewById(R.id.toggle_off_button);
		toggleOffButton.setOnClickListener(new ToggleOffClickListener(this));

		// Push messages count as on when no value is stored; then the off button shows, and the on
		// button shows only when the stored value is false.
		if (PrefsUtil.getBoolean(DallaLioApp.pushMsgKey, true)) {
			toggleOnButton.setVisibility(View.GONE);
			toggleOffButton.setVisibility(View.VISIBLE);

		} else {
			toggleOffButton.setVisibility(View.GONE);
			toggleOnButton.setVisibility(View.VISIBLE);
		}

		couponPanel = (ViewGroup) findViewById(R.id.coupon_panel);
		couponPanel.setOnClickListener(new OpenMessageNotifyListener(this));

		messagePanel = (ViewGroup) findViewById(R.id.message_panel);
		messagePanel.setOnClickListener(new OpenUserInfoListener(this));

		addressPanel = (ViewGroup) findViewById(R.id.address_panel);
		addressPanel.setOnClickListener(new OpenIdentityNumberListener(this));

		settingsPanel = (ViewGroup) findViewById(R.id.settings_panel);
		settingsPanel.setOnClickListener(new OpenScoreListener(this));

		helpPanel = (ViewGroup) findViewById(R.id.about_us_panel);
		helpPanel.setOnClickListener(new OpenSmsListener(this));

		avatarView = (ImageView) findViewById(R.id.avatar_view);
		avatarView.setOnClickListener(new OpenPersonalInfoListener(this));
	}

	final void showAvatar(Bitmap bmp) {

		Logger.info("显示用户图像");
		// A null bitmap leaves the current image in place.
		if (bmp == null) {
			Logger.logByLevel("d", "显示用户图像 bmp == null");
			return;
		}
		// The old bitmap is recycled only if it is a different object and not already recycled, so
		// passing the shown bitmap again keeps it drawable.
		if (avatarBitmap != null && avatarBitmap != bmp && !avatarBitmap.isRecycled()) {
			avatarBitmap.recycle();
		}
		avatarBitmap = bmp;
		if (avatarBitmap != null)
			avatarView.setImageBitmap(avatarBitmap);

	}

	private void refreshScore() {

		// The static ApiClient setters are called before request, which is given only the command
		// name, what code 0 and the handler.
		ApiClient.setHeaders(null, null, null, DallaLioApp.getInstance().getUserInfo()
				.getCustomerId());
		ApiClient.setParamNames("strUserId");
		ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo().getAccountNo());
		ApiClient.request(context, "GETUSERLEVELSCORE", 0, levelHandler);

	}

	private void startAvatarTask() {
		new Thread(avatarTask).start();
	}

	private void loadUserFace() {

		Logger.info("获取用户图像，filepath = DallaLioApp.getInstance().getUser().getUserface()");
		// The cache is keyed by the same value that serves as the download source. A download
		// starts only on a cache miss with a non-null key, and its result goes to faceHandler with
		// what 0.
		Bitmap bmp = AvatarCache.getBitmap(DallaLioApp.getInstance().getUserInfo()
				.getZoneCode());

		if (bmp != null)
			showAvatar(bmp);
		else if (DallaLioApp.getInstance().getUserInfo().getZoneCode() != null) {
			ImageLoadTask imageTask = new ImageLoadTask(DallaLioApp.getInstance()
					.getUserInfo().getZoneCode());
			imageTask.load(0, faceHandler);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a RESULT_OK for request code 0 reloads the avatar.
		if (resultCode == RESULT_OK && requestCode == 0) {
			loadUserFace();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		context = this;
		super.onCreate(savedInstanceState);

		// The user record is restored before loadUserFace, which reads its zone code.
		if (savedInstanceState != null) {
			DallaLioApp.getInstance().setUserInfo( 
					(FullBillRecord) savedInstanceState
					.getSerializable("tbuser"));
		}
		setContentView(R.layout.personal_center);
		// Runs before bindViews in onStart, so the avatar view is looked up here for a cached image.
		avatarView = (ImageView) findViewById(R.id.avatar_view);
		loadUserFace();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap this screen still owns.
		if (avatarBitmap != null && !avatarBitmap.isRecycled())
			avatarBitmap.recycle();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false for every key without calling super, so the Activity's default key-down
		// handling never runs.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume starts both threads and the score request again, so their handlers run again
		// on every return to this screen.
		new Thread(refreshTask).start();
		refreshScore();
		startAvatarTask();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key that onCreate reads back.
		outState.putSerializable("tbuser", DallaLioApp.getInstance().getUserInfo());
	}

	@Override
	protected void onStart() {
		super.onStart();
		bindViews();
	}

}
