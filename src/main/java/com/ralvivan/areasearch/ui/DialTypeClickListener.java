/*
 * Button handler on IpSettingActivity that opens a picker listing dialModes. The chosen index goes
 * to DialTypeItemClickListener.
 */
package com.ralvivan.areasearch.ui;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DialTypeClickListener implements OnClickListener {
	final IpSettingActivity activity;
	
	DialTypeClickListener(IpSettingActivity activity) {
		this.activity = activity; 
	}
	
	@Override
	public final void onClick(View v) {
		new AlertDialog.Builder(activity) 
		.setTitle("选择ip拨号类型")
		.setItems(activity.dialModes, new DialTypeItemClickListener(this))
		.show();
	}
}
