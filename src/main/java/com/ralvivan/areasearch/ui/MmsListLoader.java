/*
 * Loads every stored message into selectedMessages, then posts code 101 so the activity's handler
 * applies it (MmsHandler handles that code).
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.Message;

import java.util.ArrayList;

final class MmsListLoader implements Runnable {
	final SaoraoMmsActivity activity;
	
	MmsListLoader(SaoraoMmsActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.selectedMessages = (ArrayList<Message>) activity.mmsRecordDao.getAll();
        activity.handler.sendEmptyMessage(101);
	}
}
