/*
 * Pay button of the card password payment dialog. It first checks the order total against the
 * user's balance, then checks the entered pay password. Only when both pass does it dismiss the
 * dialog and start the purchase. Each failure shows an alert. The balance alert passes this
 * listener to its button listeners so they can reach the activity.
 */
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
        // The stored balance string must parse as a float, or Float.valueOf throws
        // NumberFormatException.
        float balance = Float.valueOf(balanceStr).floatValue();
        // Only a total strictly above the balance is refused; for example, a total of 10.0 against
        // a balance of 10.0 goes on to the password check.
        if (amount > balance) {
            // setCancelable(false) is applied to the shown dialog, so it closes only through its
            // two buttons.
            new AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("您当前余额为: " + balance + "元，不足以支付！")
                    .setPositiveButton("确定", new CardPwdInsufficientOkListener(this))
                    .setNegativeButton("现在去充值",
                            new CardPwdInsufficientCancelListener(this))
                    .show()
                    .setCancelable(false);
        } else {
            String pwd = passwordInput.getText().toString();
            // An empty password is refused before any encryption. Otherwise the entered text is
            // encrypted with DesEncryptor and compared with the stored encrypted pay password.
            if (pwd.length() == 0) {
                new AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("请输入支付密码")
                        .setPositiveButton("确定", null).show();
            } else if (DesEncryptor.encryptParam(pwd).equals(
                    DallaLioApp.getInstance().getUserInfo().getPayPassword())) {
                // The dialog is dismissed first, so it is already closed when startPurchase begins
                // the order.
                activity.dialog.dismiss();
                activity.startPurchase();
            } else {
                new AlertDialog.Builder(activity).setTitle("提示")
                        .setMessage("支付密码错误")
                        .setPositiveButton("确定", null).show();
            }
        }
    }
}
