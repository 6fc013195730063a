/*
 * Handles the neutral button of the logout confirmation dialog; its click does nothing, so the
 * dialog simply closes.
 */
package com.dallalio;

import android.content.DialogInterface;

class CancelClickListener4 implements DialogInterface.OnClickListener {

    final LogoutClickListener owner;

    CancelClickListener4(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
