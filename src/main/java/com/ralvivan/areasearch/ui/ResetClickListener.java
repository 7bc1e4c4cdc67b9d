package com.ralvivan.areasearch.ui;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Button handler that delegates to chooseLocation on the IP settings screen.
 */
final class ResetClickListener implements OnClickListener {
	final IpSettingActivity activity;
	
	ResetClickListener(IpSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.chooseLocation();
	}

}
