/*
 * Dialog button listener for the IP settings screen. It cancels the dialog whose button was
 * pressed and has no other effect.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/**
 * 
 * 取消动作的对话框监听
 * 
 */
final class IpCancelDialogListener implements DialogInterface.OnClickListener {
    final IpSettingActivity activity;

    IpCancelDialogListener(IpSettingActivity parent) {
        this.activity = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
