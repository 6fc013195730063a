/*
 * Carries out a confirmed logout. It sets the "auto" preference to "false", runs the application's
 * logout, and starts LoginActivity with a "login" extra. Finally it finishes MoreActivity so that
 * it does not stay on the back stack.
 */
package com.dallalio;

import android.content.DialogInterface;
import android.content.Intent;

import com.dallalio.util.PrefsUtil;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final LogoutClickListener owner;

    LogoutConfirmListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Disable auto login
        PrefsUtil.putString("auto", "false");

        DallaLioApp.getInstance().onLogout();
        Intent intent = new Intent(owner.activity,
                LoginActivity.class);
        intent.putExtra("login", "");
        owner.activity.startActivity(intent);
        owner.activity.finish();
    }
}
