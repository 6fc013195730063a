/*
 * Builds the registration screen. onCreate inflates the register layout, keeps the inputs and the
 * agreement check box in fields, and hands this activity to the listeners it attaches to the
 * agreement text and two buttons. The submit task and result handler are created with the activity
 * at construction, before onCreate has set any view field.
 */
package com.dallalio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class RegisterActivity extends Activity {
    Context context;
    EditText phoneInput;
    EditText passwordInput;
    EditText confirmPasswordInput;
    EditText codeInput;
    CheckBox agreeCheckBox;
    private Button registerButton;
    private TextView agreementLink;
    private Button submitButton;
    ProgressDialog progressDialog;
    Thread workerThread;
    /**
     * Package-private like the input fields, so other classes in com.dallalio that hold this
     * activity can read them. workerThread and progressDialog are never assigned here.
     */
    Runnable workRunnable = new RegisterSubmitTask(this);

    Handler handler = new RegisterResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register);
        context = this;
        phoneInput = (EditText) this.findViewById(2131296555);
        passwordInput = (EditText) this.findViewById(R.id.password_input);
        confirmPasswordInput = (EditText) this.findViewById(R.id.confirm_password_input);
        agreementLink = (TextView) this.findViewById(R.id.agreement_info);
        agreementLink.setOnClickListener(new RegisterAgreementClickListener(this));
        codeInput = (EditText) this.findViewById(R.id.code_input);
        registerButton = (Button) this.findViewById(R.id.register_button);
        registerButton.setOnClickListener(new RegisterCloseListener(this));
        agreeCheckBox = (CheckBox) this.findViewById(R.id.agreement_check);
        // The agreement box starts ticked every time the screen is created.
        agreeCheckBox.setChecked(true);
        submitButton = (Button) this.findViewById(2131296561);
        submitButton.setOnClickListener(new RegisterClickListener2(this));
    }
}
