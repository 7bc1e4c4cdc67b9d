/*
 * Saves the chosen city, as province name followed by city name, under "city", then refreshes the
 * display.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

import java.util.List;

final class SubCitySelectClickListener implements DialogInterface.OnClickListener { 
	final IpSettingActivity activity;
	private final int position;
	
	SubCitySelectClickListener(IpSettingActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// position is 1-based here. provinces is read at position - 1, while cityMap is keyed by
		// position as a string. For example, position 3 reads provinces index 2 and cityMap key
		// "3".
		activity.prefs.edit().putString("city", (String) activity.provinces.get(position - 1) + (String) ((List) activity.cityMap.get(String.valueOf(position))).get(which)).commit();
		activity.showCity();
	}
}
