/*
 * Dialog button listener for the friend location list whose click does nothing, so pressing the
 * button only closes the dialog.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/**
 * 
 * 不做任何操作的对话框按钮监听
 * 
 */
final class EmptyDialogListener implements DialogInterface.OnClickListener {
    final FriendLocationListActivity activity;

    EmptyDialogListener(FriendLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
