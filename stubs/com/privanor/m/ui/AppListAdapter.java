/*
 * Missing SDK class (the app list's adapter), written from its callers ListPage and IconLoadTask.
 * Each item is a Bundle: "name", "version", "size" (KB), "summary" and "icon" (an image file).
 * Rows are AppInfoView tagged with their position; icons are set by a posted IconLoadTask.
 */
package com.privanor.m.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.File;
import java.util.List;

final class AppListAdapter extends BaseAdapter {
	final ListPage page;
	final List<Bundle> apps;

	AppListAdapter(ListPage page, List<Bundle> apps) {
		this.page = page;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppInfoView view = convertView == null ? new AppInfoView(page.context) : (AppInfoView) convertView;
		Bundle app = apps.get(position);
		view.setTag(position);
		view.iconView.setImageResource(android.R.drawable.sym_def_app_icon);
		view.setName(app.getString("name"));
		view.setVersion(app.getString("version"));
		view.setSize(app.getInt("size"));
		view.setDescription(app.getString("summary"));
		String icon = app.getString("icon");
		page.handler.post(new IconLoadTask(this, icon == null ? null : new File(icon), position));
		return view;
	}
}
