/*
 * Runnable for a background thread that calls the activity's deleteSelected, reaching the activity
 * through the listener that started it.
 */
package com.ralvivan.areasearch.ui;

/**
 * 
 * 删除好友位置
 * 
 */
final class FriendLocationDeleteTask implements Runnable {
    final FriendLocationDeleteListener parent;

    FriendLocationDeleteTask(FriendLocationDeleteListener listener) {
        this.parent = listener;
    }

    @Override
    public void run() {
        parent.activity.deleteSelected();
    }

}
