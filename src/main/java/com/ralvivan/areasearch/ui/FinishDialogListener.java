/*
 * Dialog button listener that closes the friend location screen by calling finish on the activity
 * it was built with.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/**
 * 
 * 关闭好友位置页面的对话框事件监听处理
 * 
 */
final class FinishDialogListener implements DialogInterface.OnClickListener {
    final FriendsLocationActivity activity;

    FinishDialogListener(FriendsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }

}
