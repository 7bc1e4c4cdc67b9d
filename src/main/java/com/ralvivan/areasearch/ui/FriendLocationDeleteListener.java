/*
 * Confirm button of the delete dialog. It shows the activity's progress dialog with a please-wait
 * message, then runs the deletion on a new thread through FriendLocationDeleteTask, so the click
 * returns at once.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

/**
 * 
 * 确认删除好友位置
 * 
 */
final class FriendLocationDeleteListener implements DialogInterface.OnClickListener {
    final FriendLocationListActivity activity;

    FriendLocationDeleteListener(FriendLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.progressDialog.setMessage("正在删除,请稍候...");
        activity.progressDialog.show();
        Thread t = new Thread(new FriendLocationDeleteTask(this));
        t.start();
    }

}
