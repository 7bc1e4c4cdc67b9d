/*
 * Builds one horizontal list row with a 46dp icon centred on the left and a text column on the
 * right. The column holds the name, then a line with the version and the size, then a one-line
 * summary cut off with an ellipsis. The constructor builds the whole view tree once and keeps
 * references to the leaf views. After that the setters only change their content, so callers can
 * run them again on the same row. The icon view is public, so code that finds the row can swap its
 * image directly.
 */
package com.privanor.m.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privanor.m.download.DensityUtils;

public final class AppInfoView extends LinearLayout {
	private Context context = null;
	public ImageView iconView;
	private TextView nameView;
	private TextView versionView;
	private TextView summaryView;
	private TextView sizeView;

	public AppInfoView(Context context) {
		super(context);
		this.context = context;
		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(DensityUtils.dip2px(context, 6), DensityUtils.dip2px(context, 6), DensityUtils.dip2px(context, 6), DensityUtils.dip2px(context, 6));
		// icon
		FrameLayout iconWrapper = new FrameLayout(context);
		iconView = new ImageView(context);
		// This is the system default app icon, shown until setIcon or another caller sets a
		// different drawable.
		iconView.setImageResource(android.R.drawable.sym_def_app_icon);
		FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(DensityUtils.dip2px(
				context, 46), DensityUtils.dip2px(context, 46));
		iconParams.gravity = Gravity.CENTER;
		iconWrapper.addView(iconView, iconParams);
		LinearLayout.LayoutParams iconWrapperParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		iconWrapperParams.gravity = Gravity.CENTER;
		addView(iconWrapper, iconWrapperParams);
		// container
		LinearLayout container = new LinearLayout(context);
		// This left padding of 10 is in raw pixels and is not converted with dip2px as the outer
		// 6dp padding is, so the gap looks smaller on dense screens.
		container.setPadding(10, 0, 0, 0);
		container.setOrientation(LinearLayout.VERTICAL);
		// title
		nameView = new TextView(context);
		nameView.setTextColor(0xFF1B80B9);
		nameView.setTextSize(16);
		container.addView(nameView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		// description
		LinearLayout descriptionWrapper = new LinearLayout(context);
		descriptionWrapper.setOrientation(HORIZONTAL);
	
		versionView = new TextView(context);
		versionView.setTextColor(Color.GRAY);
		versionView.setTextSize(14);
		// The version is capped at 100dp on a single line, so a long version string cannot push
		// the size label out of the row.
		versionView.setMaxWidth(DensityUtils.dip2px(context, 100));
		versionView.setSingleLine(true);
		descriptionWrapper.addView(versionView, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		sizeView = new TextView(context);
		sizeView.setTextColor(Color.GRAY);
		sizeView.setTextSize(14);
		LinearLayout.LayoutParams sizeViewParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// This margin is in raw pixels as well.
		sizeViewParams.leftMargin = 10;
		descriptionWrapper.addView(sizeView, sizeViewParams);
		container.addView(descriptionWrapper, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		summaryView = new TextView(this.context);
		summaryView.setTextColor(Color.GRAY);
		summaryView.setTextSize(14);
		summaryView.setSingleLine();
		summaryView.setEllipsize(android.text.TextUtils.TruncateAt.END);
		container.addView(summaryView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Weight 1 lets the text column take all the width the icon leaves, so the summary's
		// ellipsis falls at the row's edge.
		containerParams.weight = 1;
		addView(container, containerParams);
	}

	/**
	 * The size is taken as kilobytes. Above 1024 it is shown as megabytes cut (not rounded) to two
	 * decimals, and otherwise as whole kilobytes. For example, 1536 becomes 1536/1024*100 = 150
	 * and shows as 1.5M. 2000 becomes 195.3125, cut to 195, and shows as 1.95M. 500 shows as 500K.
	 * Exactly 1024 stays in the kilobyte branch and shows as 1024K.
	 */
	public void setSize(int size) {
		String sizeText = "";
		float amount = size;
		if (amount > 1024.0f) {
			// The int cast cuts toward zero, which drops every digit past the second decimal
			// before the value is divided back down.
			int hundredths = (int) (amount / 1024.0f * 100);
			amount = hundredths / 100.00f;

			// Joining a float to a string uses Float.toString, so trailing zeros are dropped: 1.50
			// prints as "1.5M".
			sizeText = amount + "M";
		} else {
			sizeText = (int) Math.ceil(amount) + "K";
		}
		// A fixed label is put in front of the size text, so callers pass only the number.
		sizeView.setText("大小：" + sizeText);
	}

	public void setIcon(Drawable drawable) {
		iconView.setImageDrawable(drawable);
	}

	public void setName(String text) {
		nameView.setText(text);
	}

	public void setDescription(String text) {
		summaryView.setText(text);
	}

	public void setVersion(String text) {
		// The version label is put in front of the text. A null argument is joined as the literal
		// word "null".
		versionView.setText("版本：" + text);
	}
}
