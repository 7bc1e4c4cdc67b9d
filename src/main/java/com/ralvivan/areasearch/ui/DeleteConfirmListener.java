/*
 * Runs when a delete is confirmed. It drops the record from the in-memory list, refreshes the
 * adapter, deletes the stored row by its record id, and then updates the empty view.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.ralvivan.areasearch.model.PlaceRecord;

final class DeleteConfirmListener implements OnClickListener {
	final SaoraoBlackActivity activity;
	private final PlaceRecord record;
	
	DeleteConfirmListener(SaoraoBlackActivity activity, PlaceRecord record) {
		this.activity = activity;
		this.record = record;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.blackItems.remove(record);
		activity.adapter.notifyDataSetChanged();
		activity.blackDao.delete(record.getRecordId());
		activity.updateEmptyView();
	}
}
