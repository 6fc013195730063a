/*
 * Login screen. onCreate sets up the Bluetooth helper, stores a device id as the app token,
 * restores the saved username, password and checkbox states through PrefsUtil, wires the buttons,
 * starts a login right away when auto-login was saved, and registers a receiver for the close
 * broadcast. attemptLogin checks the inputs and runs loginTask on a new thread, with loginHandler
 * as the paired helper object. saveCredentials writes the current form back to preferences.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dallalio.bluetooth.BluetoothHelper;
import com.dallalio.util.DeviceIdProvider;
import com.dallalio.util.PrefsUtil;

public class LoginActivity
  extends Activity
{
  private Button backButton;
  private Button registerButton;
  Button loginButton;
  private TextView forgotPasswordLabel;
  EditText usernameInput;
  EditText passwordInput;
  private CheckBox rememberCheck;
  private CheckBox autoLoginCheck;
  private FinishReceiver closeReceiver;
  ProgressDialog loginDialog;
  /**
   * Static, so it is shared by all instances and outlives any one screen; setCallback must run
   * before code that reads it.
   */
  static LoginCallback callback;
  Thread loginThread;
  Runnable loginTask = new LoginRunnable(this);
  Handler loginHandler = new LoginHandler(this);

  public static void setCallback(LoginCallback callback) {
    LoginActivity.callback = callback;
  }

  /**
   * Both values are trimmed, so input made only of spaces counts as empty. On success the button
   * is disabled and a dialog that cannot be cancelled is shown before the thread starts, so a
   * second tap cannot start a second login.
   */
  final void attemptLogin()
  {
    String username = usernameInput.getText().toString().trim();
    String password = passwordInput.getText().toString().trim();

    if (username.equals(""))
      new AlertDialog.Builder(this).setTitle("错误").setMessage("请输入用户名！").setPositiveButton("确定", null).show();
    else if (password.equals("")) {
      new AlertDialog.Builder(this).setTitle("错误").setMessage("请输入密码！").setPositiveButton("确定", null).show();
    } else {
      this.loginButton.setEnabled(false);

      this.loginDialog=ProgressDialog.show(this, "登录...", "请等待...", true, false);

      this.loginThread = new Thread(this.loginTask);
      this.loginThread.start();
    }
  }

  final void sendBalanceBroadcast() {
    Intent balanceIntent = new Intent("com.nimweb.feeton.balance");
    sendBroadcast(balanceIntent);
  }

  /**
   * Values are saved untrimmed, unlike the trimmed values attemptLogin checks.
   */
  final void saveCredentials()
  {
    String username = usernameInput.getText().toString();
    String pwd = passwordInput.getText().toString();

    if (rememberCheck.isChecked()) {
      PrefsUtil.putString("remember", "true");
      PrefsUtil.putString("username", username);
      PrefsUtil.putString("userpwd", pwd);
    } else {
      PrefsUtil.putString("remember", "false");
      PrefsUtil.putString("username", "");
      PrefsUtil.putString("userpwd", "");
    }
    // Runs after both branches, so the username is stored even when "remember" is off, replacing
    // the empty string written just above.
    PrefsUtil.putString("username", username);

    if (autoLoginCheck.isChecked())
      PrefsUtil.putString("auto", "true");
    else
      PrefsUtil.putString("auto", "false");
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.login_activity);

    // Given the application context rather than the activity, so the helper does not keep this
    // screen alive.
    BluetoothHelper.getInstance().init(getApplicationContext());
    DeviceIdProvider localDeviceIdHelper = new DeviceIdProvider(this);
    String str = localDeviceIdHelper.getDeviceId2();
    // The token is set before any login can start, including the auto-login further down.
    DallaLioApp.getInstance().setToken(str);

    this.backButton = ((Button)findViewById(R.id.loginback));
    this.backButton.setOnClickListener(new LoginFinishListener(this));

    this.forgotPasswordLabel = ((TextView)findViewById(R.id.forgetpwdlink));
    this.forgotPasswordLabel.setText(Html.fromHtml("<u>忘记密码...</u>"));
    this.forgotPasswordLabel.setOnClickListener(new SendIdentityClickListener(this));

    this.usernameInput = ((EditText)findViewById(R.id.loginusername));
    this.passwordInput = ((EditText)findViewById(R.id.loginuserpwd));
    this.rememberCheck = ((CheckBox)findViewById(R.id.loginrememberme));
    this.autoLoginCheck = ((CheckBox)findViewById(R.id.loginauto));

    String rememberFlag = PrefsUtil.getString("remember");
    String autoFlag = PrefsUtil.getString("auto");
    this.usernameInput.setText(PrefsUtil.getString("username"));
    // On first run nothing is saved yet and the value can be null; the selection puts the cursor
    // at the end of the restored name.
    if (PrefsUtil.getString("username") != null) {
      this.usernameInput.setSelection(PrefsUtil.getString("username").length());
    }

    if ((rememberFlag != null) && (rememberFlag.equals("true"))) {
      this.rememberCheck.setChecked(true);
      // The password is restored only when "remember" was saved as "true".
      this.passwordInput.setText(PrefsUtil.getString("userpwd"));
    }

    if ((autoFlag != null) && (autoFlag.equals("true"))) {
      this.autoLoginCheck.setChecked(true);
    }

    this.registerButton = ((Button)findViewById(R.id.loginregcmd));
    this.registerButton.setOnClickListener(new RegisterClickListener(this));
    this.loginButton = ((Button)findViewById(R.id.logincmd));
    this.loginButton.setOnClickListener(new LoginButtonListener(this));

    // Runs after every field and listener is ready, so the restored username and password are what
    // get submitted.
    if ((autoFlag != null) && (autoFlag.equals("true")))
    {
      attemptLogin();
    }

    // Lets another screen close this one by broadcasting the close action; it is unregistered in
    // onDestroy.
    this.closeReceiver = new FinishReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.dallalio.closelogin.broadcast");
    registerReceiver(this.closeReceiver, filter);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the reference does not stop a login thread that is still running.
    this.loginThread = null;
    unregisterReceiver(this.closeReceiver);
  }
}
