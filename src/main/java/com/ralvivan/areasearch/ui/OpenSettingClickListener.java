/*
 * View click handler that starts SaoraoSettingActivity from SaoraoActivity with a plain Intent
 * that carries no extras.
 */
package com.ralvivan.areasearch.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class OpenSettingClickListener implements OnClickListener {
	final SaoraoActivity activity;

	OpenSettingClickListener(SaoraoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, SaoraoSettingActivity.class));
	}

}
