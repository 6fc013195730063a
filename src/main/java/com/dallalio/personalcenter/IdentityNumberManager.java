/*
 * Lets the user view and change a stored identity number. onCreate shows the saved number masked,
 * validateInput checks the typed text with IdentityNumberValidator and alerts on error, and
 * submitIdNumber writes the text both to preferences and to the in-memory user record.
 */
package com.dallalio.personalcenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.dallalio.DallaLioApp;
import com.dallalio.R;
import com.dallalio.util.PrefsUtil;

/*
 * 设置个人信息 之 身份证号码管理
 */
public class IdentityNumberManager extends Activity {

	private Button confirmButton, backButton;
	EditText idInput;
	ProgressDialog progressDialog;
	Context context;
	private IdentityNumberValidator validator;

	Runnable checkTask = new SubmitRunnable(this);

	Handler checkHandler = new SubmitResultHandler(this);

	// 18位号码隐藏第7到14位
	private String maskIdNumber(String in) {
		// Replaces every occurrence of characters 7 to 14 with eight asterisks, so
		// "123456789012345678" becomes "123456********5678"; shorter input is returned unchanged.
		return in.length() >= 18 ? in.replace(in.substring(6, 14), "********") : in;
	}

	final boolean validateInput() {
		// The validator is made once and reused; setNumber below loads the current text each time
		// either way.
		if (validator == null)
			validator = new IdentityNumberValidator(idInput.getText().toString());

		validator.setNumber(idInput.getText().toString());
		if (validator.validate() != 0) {

			new AlertDialog.Builder(this).setTitle("错误")
					.setMessage("身份证号码输入有误！").setPositiveButton("确定", null).show();
			return false;
		} else
			return true;
	}

	final void submitIdNumber() {

		PrefsUtil.putString(DallaLioApp.identityNumKey, idInput.getText()
				.toString());
		DallaLioApp.getInstance().getUserInfo()
				.setTradeNo(idInput.getText().toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.identity_manager);
		idInput = (EditText) findViewById(R.id.identity_input);
		// The watcher is added before setText, so it also sees the masked number.
		idInput.addTextChangedListener(new IdentityInputWatcher(this));
		String dot = DallaLioApp.getInstance().getUserInfo()
				.getTradeNo();
		if (dot != null) {
			idInput.setText(maskIdNumber(dot));
			// Masking swaps eight characters for eight, so the original length always puts the
			// cursor at the end.
			idInput.setSelection(dot.length());
		}
		confirmButton = (Button) findViewById(R.id.identity_confirm);
		confirmButton.setOnClickListener(new SubmitClickListener(this));
		
		backButton = (Button) findViewById(R.id.btn_back);
		backButton.setOnClickListener(new BackClickListener(this));
	}

}
