/*
 * View click handler that closes SaoraoActivity by calling finish on it.
 */
package com.ralvivan.areasearch.ui;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final SaoraoActivity activity;

	FinishClickListener(SaoraoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
