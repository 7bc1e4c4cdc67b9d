/*
 * Caches a call row's date and label views so recycled rows skip findViewById.
 */
package com.ralvivan.areasearch.ui;

import android.widget.TextView;

final class CallViewHolder {
	final CallListAdapter adapter;
	TextView dateView;
	TextView areaView;
	
	CallViewHolder(CallListAdapter callListAdapter) {
		this.adapter = callListAdapter;
	}
}
