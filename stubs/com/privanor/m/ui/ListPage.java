/*
 * Missing SDK class (the media screen's app list page), written from its callers AppListAdapter,
 * IconLoadTask and DelayedCallTask.
 */
package com.privanor.m.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.privanor.m.download.MediaModel;

import java.util.List;

public final class ListPage extends FrameLayout implements Page {
	final MediaModel model;
	final Context context;
	final Handler handler = new Handler();
	final ListView list;
	final AppListAdapter adapter;

	public ListPage(Context context, MediaModel model, List<Bundle> apps) {
		super(context);
		this.context = context;
		this.model = model;
		list = new ListView(context);
		adapter = new AppListAdapter(this, apps);
		addView(list);
	}

	/** Binds the row at position again, if it is on screen. */
	void refreshItem(int position) {
		View row = list.findViewWithTag(position);
		if (row != null) {
			adapter.getView(position, row, list);
		}
	}

	@Override
	public MediaModel getModel() {
		return model;
	}

	@Override
	public void release() {
	}

	@Override
	public void load() {
		list.setAdapter(adapter);
	}

	@Override
	public boolean goBack() {
		return false;
	}
}
