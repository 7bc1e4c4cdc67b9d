/*
 * Click listener for the delete button on the friend location screen. It only asks the activity to
 * show its delete confirmation.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

/**
 * 
 * 好友地址页面删除按钮事件监听
 * 
 */
final class FriendLocationClickListener implements android.view.View.OnClickListener {
    final FriendLocationListActivity activity;

    FriendLocationClickListener(FriendLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.showDeleteConfirm();
    }
}
