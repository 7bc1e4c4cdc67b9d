/*
 * Missing SDK class (the media screen's main page), written from its callers ItemClickListener,
 * FileCallbackPoster and IconPostTask: a grid of app icons (content) under a hint (overlay) that
 * the first tap on an item takes away. Icons are downloaded to <sdcard>/<appDir>/<id>/icons/.
 */
package com.privanor.m.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privanor.m.download.AppConfig;
import com.privanor.m.download.MediaModel;
import com.privanor.m.net.ImageDownloader;
import com.privanor.m.util.DrawableLoader;
import com.privanor.media.view.MyGridView;

import java.io.File;

public final class MainPage extends FrameLayout implements Page {
	final MediaModel model;
	final String[] iconUrls;
	final File dir;
	View overlay;
	View content;

	public MainPage(Context context, MediaModel model, String[] iconUrls) {
		super(context);
		this.model = model;
		this.iconUrls = iconUrls;
		dir = new File(Environment.getExternalStorageDirectory(), AppConfig.appDir + "/" + model.id + "/icons");
		GridView grid = new MyGridView(context);
		grid.setNumColumns(4);
		grid.setAdapter(new ArrayAdapter<String>(context, 0, iconUrls) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView icon = new ImageView(getContext());
				Drawable loaded = DrawableLoader.loadDrawable(getContext(), new File(dir, position + ".dat").getPath());
				if (loaded != null) {
					icon.setImageDrawable(loaded); // downloaded before this cell was made
				} else {
					icon.setImageResource(android.R.drawable.sym_def_app_icon);
				}
				icon.setTag(position);
				return icon;
			}
		});
		grid.setOnItemClickListener(new ItemClickListener(this));
		content = grid;
		addView(content);
		TextView hint = new TextView(context);
		hint.setText("点击图标查看");
		hint.setBackgroundColor(0x80000000);
		hint.setTextColor(Color.WHITE);
		overlay = hint;
		addView(overlay, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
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
		FileCallbackPoster poster = new FileCallbackPoster(this, new Handler());
		for (int i = 0; i < iconUrls.length; i++) {
			ImageDownloader.getInstance().download(iconUrls[i], i, poster, new File(dir, i + ".dat"));
		}
	}

	@Override
	public boolean goBack() {
		return false;
	}
}
