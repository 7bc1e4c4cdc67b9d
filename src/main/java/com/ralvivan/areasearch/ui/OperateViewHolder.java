/*
 * Caches a selectable call row's date, label and checkbox views, so recycled rows avoid repeated
 * lookups.
 */
package com.ralvivan.areasearch.ui;

import android.widget.CheckBox;
import android.widget.TextView;

final class OperateViewHolder {
	final OperateListAdapter adapter;
	TextView dateView;
	TextView areaView;
	CheckBox checkBox;
	
	OperateViewHolder(OperateListAdapter operateListAdapter) {
		this.adapter = operateListAdapter;
	}
}
