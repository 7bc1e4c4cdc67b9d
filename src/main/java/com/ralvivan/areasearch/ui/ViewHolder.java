/*
 * Holds one BlackListAdapter row's icon, title and subtitle views, so a recycled row can skip the
 * lookups.
 */
package com.ralvivan.areasearch.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	final BlackListAdapter adapter;
	
	ImageView icon;
	TextView titleView;
	TextView subtitleView;
	
	ViewHolder(BlackListAdapter adapter) {
		this.adapter = adapter;
	}
}
