/*
 * Click handler for the delete icon on a blacklist row. It keeps that row's record and passes it
 * to the owning activity's confirmDelete, so the icon never deletes directly.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.ralvivan.areasearch.model.PlaceRecord;

final class BlackDeleteClickListener implements OnClickListener {
	final BlackListAdapter adapter;
	private final PlaceRecord record;
	
	BlackDeleteClickListener(BlackListAdapter adapter, PlaceRecord record) {
		this.adapter = adapter;
		this.record = record;
	}
	
	@Override
	public final void onClick(View v) {
		adapter.activity.confirmDelete(record);
	}
}
