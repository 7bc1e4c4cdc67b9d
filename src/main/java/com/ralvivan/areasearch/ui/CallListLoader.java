/*
 * Replaces selectedCalls with every stored call record, then posts code 101 so the activity's
 * handler refreshes the list (CallListHandler handles that code).
 */
package com.ralvivan.areasearch.ui;

import com.ralvivan.areasearch.model.CallInfo;

import java.util.ArrayList;

final class CallListLoader implements Runnable {
	final SaoraoCallActivity activity;
	
	CallListLoader(SaoraoCallActivity activity) {
		this.activity = activity;
	}
	
	public final void run() {
		activity.selectedCalls = (ArrayList<CallInfo>) activity.callRecordDao.getAll();
        activity.handler.sendEmptyMessage(101);
	}
}
