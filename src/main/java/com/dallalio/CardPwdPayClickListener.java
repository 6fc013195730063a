package com.dallalio;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dallalio.util.DesEncryptor;

class CardPwdPayClickListener implements View.OnClickListener {
    final GameDataCardPwdActivity activity;
    private final EditText passwordInput;

    CardPwdPayClickListener(GameDataCardPwdActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        float amount = activity.computeTotal();
        String balanceStr = DallaLioApp.getInstance().getUserInfo().getBalance();
        float balance = Float.valueOf(balanceStr).floatValue();
        if (amount > balance) {
            new AlertDialog.Builder(activity)
                    .setTitle("")
                    .setMessage("您当前余额为: " + balance + "元，不足以支付！")
                    .setPositiveButton("", new CardPwdInsufficientOkListener(this))
                    .setNegativeButton("",
                            new CardPwdInsufficientCancelListener(this))
                    .show()
                    .setCancelable(false);
        } else {
            String pwd = passwordInput.getText().toString();
            if (pwd.length() == 0) {
                new AlertDialog.Builder(activity).setTitle("")
                        .setMessage("")
                        .setPositiveButton("", null).show();
            } else if (DesEncryptor.encryptParam(pwd).equals(
                    DallaLioApp.getInstance().getUserInfo().getPayPassword())) {
                activity.dialog.dismiss();
                activity.startPurchase();
            } else {
                new AlertDialog.Builder(activity).setTitle("")
                        .setMessage("")
                        .setPositiveButton("", null).show();
            }
        }
    }
}
