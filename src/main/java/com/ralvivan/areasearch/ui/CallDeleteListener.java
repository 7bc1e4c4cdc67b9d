/*
 * Confirms a single delete: removes the row at the stored position, refreshes the list, then
 * deletes the stored record by start time.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

import com.ralvivan.areasearch.model.CallInfo;

final class CallDeleteListener implements DialogInterface.OnClickListener {
	final CallActionListener parent;
	private final int position;
	private final CallInfo info;
	
	CallDeleteListener(CallActionListener callActionListener, int position, CallInfo info) {
		this.parent = callActionListener;
		this.position = position;
		this.info = info;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// The int argument picks remove by index, so selectedCalls must not have changed since the
		// menu opened.
		parent.parent.activity.selectedCalls.remove(position);
		parent.parent.activity.adapter.notifyDataSetChanged();
		parent.parent.activity.callRecordDao.delete(info.getStartTime());
	}
}
