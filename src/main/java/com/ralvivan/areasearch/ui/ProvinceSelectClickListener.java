/*
 * Handles a pick in the province list dialog. A province with cities leads on to the city dialog.
 * Otherwise the province's name is saved under the "city" preference and then shown.
 */
package com.ralvivan.areasearch.ui;

import android.content.DialogInterface;

final class ProvinceSelectClickListener implements DialogInterface.OnClickListener {
	final IpSettingActivity activity;
	
	ProvinceSelectClickListener(IpSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// cityMap keys are 1-based position strings; item 0 looks up "1". A city with sub-cities
		// opens a second dialog instead of saving.
		if(activity.cityMap.containsKey(String.valueOf(which + 1))) {
			IpSettingActivity.showCityDialog(activity, which + 1);
		} else {
			// provinces is indexed by the 0-based which. commit writes synchronously, so showCity
			// on the next line can read the value just saved.
			activity.prefs.edit().putString("city", (String) activity.provinces.get(which)).commit();
			activity.showCity();
		}
	}

}
