/*
 * Handler for the friend location screen. Message 0 reloads the locations through loadLocations.
 * Every message, whatever its what value, then cancels the progress dialog.
 */
package com.ralvivan.areasearch.ui;

import android.os.Handler;
import android.os.Message;

/**
 * 
 * 在好友地址页面更新好友位置信息
 * 
 */
final class FriendLocationHandler extends Handler {
    final FriendLocationListActivity activity;

    FriendLocationHandler(FriendLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            activity.loadLocations();
            break;
        default:
            break;
        }
        activity.progressDialog.cancel();
    }
};
