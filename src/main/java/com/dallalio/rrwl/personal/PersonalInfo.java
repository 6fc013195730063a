/*
 * Shows the user's profile fields and avatar, and lets the user replace the avatar with a gallery
 * picture. Picking an image runs a FileRequest upload. On code "0" its reply's header message is
 * stored as the user's zone code, which loadFace then uses as the image address to fetch. The
 * fetched bitmap comes back through the same handler as faceMessage. The text rows are refreshed
 * in onResume, so values saved by the edit screens show when the user returns.
 */
package com.dallalio.rrwl.personal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.bill.FullBillRecord;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.rrwl.network.FileRequest;
import com.dallalio.rrwl.network.ImageLoadTask;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.publish.Publishingtasks;
import com.dallalio.util.ZipStringDecoder;

/**
 * The personal-info screen the personal center's avatar (and the map's menu tab) opens: the avatar,
 * which is replaced by a picture from the album (uploaded with FileRequest), and rows opening
 * NickName, IDNumber, Address and Phone. Reports RESULT_OK once the avatar changed.
 */
public class PersonalInfo extends Activity {
	/**
	 * The what codes handleMessage tells apart: faceMessage carries a Bitmap or null, and any
	 * other what is read as an upload reply string.
	 */
	static final int uploadMessage = 1, faceMessage = 2;
	private ImageView avatar;
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == faceMessage) {
				// A null bitmap leaves the avatar view showing what it already had.
				if (msg.obj != null) {
					avatar.setImageBitmap((Bitmap) msg.obj);
				}
				return;
			}
			String reply = (String) msg.obj;
			ArrearsHolder result = reply.indexOf("-") == 0 ? null : ResponseParser.parseResponse(ZipStringDecoder.decode(reply));
			if (result != null && result.header.getCode().equals("0")) {
				// On success the server's message becomes the new avatar address and is loaded at
				// once.
				DallaLioApp.getInstance().getUserInfo().setZoneCode(result.header.getMessage());
				setResult(RESULT_OK);
				loadFace();
			} else {
				new AlertDialog.Builder(PersonalInfo.this).setTitle("提示")
						.setMessage(result == null ? "您的网络不给力，请检查后重试" : result.header.getMessage())
						.setPositiveButton("确定", null).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rrwl_person_info);
		avatar = (ImageView) findViewById(R.id.info_avatar);
		avatar.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 0);
			}
		});
		findViewById(R.id.title_text).setOnClickListener(new NoOpClickListener(this));
		findViewById(R.id.info_nickname).setOnClickListener(new NickNameClickListener(this));
		findViewById(R.id.info_idnumber).setOnClickListener(new IdNumberClickListener(this));
		findViewById(R.id.info_address).setOnClickListener(new AddressClickListener(this));
		findViewById(R.id.info_phone).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(PersonalInfo.this, Phone.class));
			}
		});
		findViewById(R.id.back_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		loadFace();
	}

	private void loadFace() {
		String face = DallaLioApp.getInstance().getUserInfo().getZoneCode();
		// With no stored address nothing is fetched.
		if (face != null && face.length() > 0) {
			new ImageLoadTask(face).load(faceMessage, handler);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume rather than once in onCreate, so edits made in the screens opened
		// from these rows appear on return.
		FullBillRecord user = DallaLioApp.getInstance().getUserInfo();
		((TextView) findViewById(R.id.title_text)).setText("用户名：" + user.getUserName());
		((TextView) findViewById(R.id.info_nickname)).setText("昵称：" + user.getUnitPrice());
		((TextView) findViewById(R.id.info_idnumber)).setText("身份证号码：" + user.getTradeNo());
		((TextView) findViewById(R.id.info_address)).setText("地址：" + user.getAddress());
		((TextView) findViewById(R.id.info_phone)).setText("联系电话：" + user.getExtraInfo());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 0, the gallery pick, is handled; a pick with no data, as when cancelled, is
		// ignored.
		if (requestCode == 0 && data != null && data.getData() != null) {
			String path = Publishingtasks.getPathFromUri(data.getData(), getContentResolver());
			if (path != null) {
				// An IllegalStateException while building the request is shown as a
				// too-large-or-bad-path dialog instead of ending the activity.
				try {
					new FileRequest(this, path, "UPDATEUSERFACE").execute(uploadMessage, handler);
				} catch (IllegalStateException e) {
					new AlertDialog.Builder(this).setTitle("提示").setMessage("图片过大，或者路径异常")
							.setPositiveButton("确定", null).show();
				}
			}
		}
	}
}
