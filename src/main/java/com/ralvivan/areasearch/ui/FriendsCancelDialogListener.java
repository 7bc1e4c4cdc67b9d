package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/**
 * 
 * 取消对话框事件监听处理
 * 
 */
final class FriendsCancelDialogListener implements DialogInterface.OnClickListener {
    final FriendsLocationActivity activity;

    FriendsCancelDialogListener(FriendsLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // cancel(), unlike dismiss(), also runs any cancel listener set on the dialog.
        dialog.cancel();
    }

}
