/*
 * Restores one message to the inbox through the activity's record store and reports to the
 * activity's handler. Code 1 is sent after the message has left the list and the store.
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.Message;

final class MmsRestoreRunnable implements Runnable {
	final SaoraoMmsActivity activity;
	private final Message message;
	
	MmsRestoreRunnable(SaoraoMmsActivity activity, Message message) {
		this.activity = activity;
		this.message = message;
	}

	/**
	 * Only a non-null result removes the message from the list and its record. Otherwise message 2
	 * reports failure and the list stays as it was.
	 */
	public final void run() {
		if (activity.mmsRecordDao.restoreToInbox(message) != null) {
			// Setting selectedPosition to -1 drops the selection, because the selected message is
			// about to leave the list.
			activity.selectedPosition = -1;
			// Removes by value, passing the Message itself, unlike the delete-confirm path, which
			// removes by bind-time position.
			activity.selectedMessages.remove(message);
			//删除数据库此条记录
			activity.mmsRecordDao.delete(message.getSentAt());
			activity.handler.sendEmptyMessage(1);
		} else {
			//恢复失败
			activity.handler.sendEmptyMessage(2);
		}
	}
}
